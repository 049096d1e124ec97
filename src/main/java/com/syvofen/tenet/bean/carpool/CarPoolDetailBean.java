/*
 * Holds a carpool detail response whose Body entries describe single cars; getDescs builds a
 * one-line summary from four optional car attributes. Both classes are Serializable. Because Body
 * is a non-static inner class, serializing a Body also writes its enclosing CarPoolDetailBean.
 */
package com.syvofen.tenet.bean.carpool;

import app.util.TimeTextUtil;

import java.io.Serializable;
import java.util.List;

public class CarPoolDetailBean implements Serializable{

    public String msg;
    public String ecode;
    public List<Body> data;

    public class Body implements Serializable{

        public String id;
        public String plateNum;
        public String cardNo;
        public String brandName;
        public String carColor;
        public String carModel;
        public String carValue;


        public String getDescs() {
            // TimeTextUtil.isBlankText decides blankness. When all four fields are blank this
            // returns "", which the else branch would also produce.
            if(TimeTextUtil.isBlankText(brandName)&&TimeTextUtil.isBlankText(carColor)
                    &&TimeTextUtil.isBlankText(carModel)&&TimeTextUtil.isBlankText(carValue)){
                return "";
            }else{
                StringBuffer sb = new StringBuffer();
                // Each of the first three present parts gets two trailing spaces, and carValue
                // gets a ￥ prefix. For example, "A", blank, "B", "9" gives "A  B  ￥9", while a
                // blank carValue leaves two trailing spaces.
                sb.append(!TimeTextUtil.isBlankText(brandName)?brandName+"  ":"")
                        .append(!TimeTextUtil.isBlankText(carColor)?carColor+"  ":"")
                        .append(!TimeTextUtil.isBlankText(carModel)?carModel+"  ":"")
                        .append(!TimeTextUtil.isBlankText(carValue)?"￥"+carValue:"");

                return sb.toString();

            }
        }

        @Override
        public String toString() {
            return "Body{" +
                    "id='" + id + '\'' +
                    ", plateNum='" + plateNum + '\'' +
                    ", cardNo='" + cardNo + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", carColor='" + carColor + '\'' +
                    ", carModel='" + carModel + '\'' +
                    ", carValue='" + carValue + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CarPoolDetailBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
