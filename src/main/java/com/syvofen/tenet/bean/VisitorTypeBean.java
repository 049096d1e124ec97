/*
 * Holds one visitor type and turns a list of them into display names.
 */
package com.syvofen.tenet.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A visitor type of the estate (relative, friend, courier ...).
 */
public class VisitorTypeBean {
    private int id;
    private String name;

    /**
     * The names of the given types, in the same order, for a pick list.
     */
    public static List<CharSequence> toList(List<VisitorTypeBean> visitorTypes) {
        List<CharSequence> names = new ArrayList<>();
        // A null input gives an empty list instead of null, so callers need no null check.
        if (visitorTypes != null) {
            for (VisitorTypeBean type : visitorTypes) {
                // Names are added in input order, and a null name is added as null, so index i of
                // the result always matches index i of the input.
                names.add(type.getName());
            }
        }
        return names;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
