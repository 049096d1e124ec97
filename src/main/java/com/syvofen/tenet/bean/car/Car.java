/*
 * Represents a vehicle record whose Parcelable form carries only carNumber and lockState; every
 * other field is null after a round trip through a Parcel.
 */
package com.syvofen.tenet.bean.car;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆实例bean
 */

public class Car implements Parcelable{
    /**
     * lockState true is written as UNLOCK (1) and false as LOCK (0).
     */
    public static final byte UNLOCK = 0x01;
    public static final byte LOCK   = 0x00;

    public String sql_id;//数据库id

    public String carNumber;//车牌号
    public String id;//车辆id
    public String plateNum;//车牌号码

    public String type;//车辆类型
    public String punitName;
    public String punitId;
    public String unitName;
    public String isIn;//是否在场
    public String unitKey;
    public String payMoney;
    public String beginDate;//开始时间
    public String endDate;//结束时间

    public boolean lockState;//车锁状态

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order, string then byte, must match the read order in the Parcel constructor.
        parcel.writeString(carNumber);
        parcel.writeByte((byte) (lockState ? UNLOCK : LOCK));
    }

    public Car(Parcel parcel) {
        this.carNumber = parcel.readString();
        // Any byte other than UNLOCK reads as false, so a stray 2 comes back locked.
        this.lockState = parcel.readByte() == UNLOCK;
    }

    public Car() {

    }

    public static final Creator<Car> CREATOR = new Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel parcel) {
            return new Car(parcel);
        }

        @Override
        public Car[] newArray(int i) {
            return new Car[i];
        }
    };
}
