/*
 * An immutable id and text pair for one list choice.
 */
package com.syvofen.tenet.bean.common;

import java.io.Serializable;

/**
 * One choice of a single-choice list (id and the text shown).
 */
public class CheckItem implements Serializable {
    private int id;
    private String name;

    /**
     * There are no setters, so id and name stay as given here; name may be null.
     */
    public CheckItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
