/*
 * Holds service-pause data: start and end times kept as strings, a note, a phone, and a pause flag
 * stored as an int with a Gson name mapping.
 */
package com.syvofen.tenet.bean;

import com.google.gson.annotations.SerializedName;

public class WorkOrderServiceData {
    private String endTime;
    /**
     * Gson reads this field from the JSON key isServicepaused, whose case differs from the field
     * name.
     */
    @SerializedName("isServicepaused")
    private int    isServicePaused;
    private String note;
    private String phone;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public int getIsServicePaused() {
        return isServicePaused;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Joins the times unchanged inside full-width brackets; for example, startTime 08:00 and
     * endTime 18:00 give 暂停服务（08:00 至 18:00）, and a null time appears as the text null.
     */
    public String getTimeStr() {
        return new StringBuffer("暂停服务").append("（").append(startTime).append(" 至 ").append(endTime).append("）").toString();
    }

    /**
     * True only for the value 1, so a missing key, which leaves the default 0, reads as not
     * paused.
     */
    public boolean isServicePaused() {
        return isServicePaused == 1;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsServicePaused(int isServicePaused) {
        this.isServicePaused = isServicePaused;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
