/*
 * Holds two int car counts, carNum and carInNum, both 0 until set, with no check that carInNum
 * stays within carNum.
 */
package com.syvofen.tenet.bean.carpool;

import java.io.Serializable;

public class CarPoolDetailStatistics implements Serializable{
    private int carNum;
    private int carInNum;

    public int getCarInNum() {
        return carInNum;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarInNum(int carInNum) {
        this.carInNum = carInNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }
}
