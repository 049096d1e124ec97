/*
 * One item line with a name and a count, both Strings that start empty, so toString shows name=''
 * rather than null until they are set.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

public class Goods implements Serializable {

    public String name = "";
    public String count = "";

    @Override
    public String toString() {
        return "Goods{" +
                "name='" + name + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}
