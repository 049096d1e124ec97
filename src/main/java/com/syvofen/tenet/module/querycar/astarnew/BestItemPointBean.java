/*
 * Serializable holder for one integer grid point, with public x and y fields, plain getters and
 * setters, and a toString that prints both values.
 */
package com.syvofen.tenet.module.querycar.astarnew;

import java.io.Serializable;

public class BestItemPointBean implements Serializable {
    public int pointX;
    public int pointY;

    public int getPointX() {
        return pointX;
    }

    public int getPointY() {
        return pointY;
    }

    public void setPointX(int pointX) {
        this.pointX = pointX;
    }

    public void setPointY(int pointY) {
        this.pointY = pointY;
    }

    @Override
    public String toString() {
        return "BestItemPointBean{" +
                "pointX=" + pointX +
                ", pointY=" + pointY +
                '}';
    }
}
