/*
 * Describes one payable bill for a unit, with display helpers for its amount and last paid-up
 * date. It also has static helpers that search or flatten lists of bills, and toHouse converts a
 * bill into a PrepayInfo.House. getMoneyStr and isNeedPay both treat the money as due only when it
 * is greater than zero. The class is Parcelable, so writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.syvofen.tenet.bean.torlelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvofen.tenet.bean.property.PrepayInfo;

import app.util.MiscUtil;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PunitBill implements Parcelable {
    private String hinfo;
    private double money;
    private String payUrl;
    private long bunitId;
    private long endDate;
    private long roomId;
    private String punitId;

    public PunitBill() {
    }

    /**
     * Scans in list order and returns the index of the first bill whose bunitId and roomId equal
     * the given ints, which are widened to long for the comparison. When nothing matches it also
     * returns 0, so a caller cannot tell a miss from a match at index 0. A null list throws.
     */
    public static int getPositionByBuIdAndBurId(List<PunitBill> punitHouseList, int buId, int burId) {
        for (int i = 0; i < punitHouseList.size(); i++) {
            PunitBill house = punitHouseList.get(i);
            if (buId == house.getBunitId() && burId == house.getRoomId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Null or empty input gives a new empty list. Otherwise the result holds each bill's hinfo in
     * the same order, including null entries.
     */
    public static List<String> toList(List<PunitBill> punitBills) {
        if (punitBills == null || punitBills.isEmpty()) return new ArrayList<>();
        List<String> hinfos = new ArrayList<>();
        for (PunitBill punitBill : punitBills) {
            hinfos.add(punitBill.getHinfo());
        }
        return hinfos;
    }

    public long getBunitId() {
        return bunitId;
    }

    public long getEndDate() {
        return endDate;
    }

    /**
     * The stored value is multiplied by 1000 before DateUtils formats it, so a stored 5 is passed
     * on as 5000. Zero or negative values are treated as having no previous payment.
     */
    public String getEndDateStr() {
        if (endDate > 0) {
            return String.format("上次账单缴费至：" + DateUtils.formatDate(endDate * 1000, "yyyy年MM月dd日"));
        } else {
            return "未查询到上次缴费信息";
        }
    }

    public String getHinfo() {
        return hinfo;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Only a positive amount is formatted. Zero and negative amounts both show the no-charge text,
     * which matches the threshold used by isNeedPay.
     */
    public String getMoneyStr() {
        if (money > 0) {
            return MiscUtil.formatMoney(money, true);
        } else {
            return "暂无待缴费用";
        }
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPunitId() {
        return punitId;
    }

    public long getRoomId() {
        return roomId;
    }

    public boolean isNeedPay() {
        return getMoney() > 0;
    }

    public void setBunitId(long bunitId) {
        this.bunitId = bunitId;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setHinfo(String hinfo) {
        this.hinfo = hinfo;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * The long ids are cast to int, so values outside the int range wrap. The house keeps only the
     * unit id, room id and hinfo.
     */
    public PrepayInfo.House toHouse() {
        PrepayInfo.House house = new PrepayInfo.House();
        house.setBuId((int) bunitId);
        house.setBurId((int) roomId);
        house.setHinfo(hinfo);
        return house;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match PunitBill(Parcel) exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hinfo);
        dest.writeDouble(money);
        dest.writeString(payUrl);
        dest.writeLong(bunitId);
        dest.writeLong(endDate);
        dest.writeLong(roomId);
        dest.writeString(punitId);
    }

    public PunitBill(Parcel in) {
        hinfo = in.readString();
        money = in.readDouble();
        payUrl = in.readString();
        bunitId = in.readLong();
        endDate = in.readLong();
        roomId = in.readLong();
        punitId = in.readString();
    }

    public static final Creator<PunitBill> CREATOR = new Creator<PunitBill>() {
        @Override
        public PunitBill createFromParcel(Parcel source) {
            return new PunitBill(source);
        }

        @Override
        public PunitBill[] newArray(int size) {
            return new PunitBill[size];
        }
    };
}
