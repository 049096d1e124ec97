/*
 * Keeps in-memory app state: two fee lists, a shop list with its loading flag, and an unread
 * message count, each reached only through its getter and setter. The lists start null, the flag
 * false and the count 0 until a setter runs.
 */
package com.syvofen.tenet.bean;

import com.syvofen.tenet.bean.property.PunitFee;
import com.syvofen.tenet.bean.shop.YouzanShop;

import java.util.List;

public class AppData {

    /**
     * The setters store the caller's list reference without copying it, so later changes to that
     * list also show through the getter.
     */
    private List<PunitFee> mPropertyFeeList;//物业费用
    private List<PunitFee> mJobFeeList;//作业费用

    /**
     * Set independently of mYouzanShopList; nothing here clears or fills the list when this flag
     * changes.
     */
    private boolean mYouzanShopLoading;
    private List<YouzanShop> mYouzanShopList;

    private int mUnreadMessageCount;

    public List<PunitFee> getJobFeeList() {
        return mJobFeeList;
    }

    public List<PunitFee> getPropertyFeeList() {
        return mPropertyFeeList;
    }

    public int getUnreadMessageCount() {
        return mUnreadMessageCount;
    }

    public List<YouzanShop> getYouzanShopList() {
        return mYouzanShopList;
    }

    public boolean isYouzanShopLoading() {
        return mYouzanShopLoading;
    }

    public void setJobFeeList(List<PunitFee> mJobFeeList) {
        this.mJobFeeList = mJobFeeList;
    }

    public void setPropertyFeeList(List<PunitFee> mPropertyFeeList) {
        this.mPropertyFeeList = mPropertyFeeList;
    }

    public void setUnreadMessageCount(int mUnreadMessageCount) {
        this.mUnreadMessageCount = mUnreadMessageCount;
    }

    public void setYouzanShopList(List<YouzanShop> mYouzanShopList) {
        this.mYouzanShopList = mYouzanShopList;
    }

    public void setYouzanShopLoading(boolean mYouzanShopLoading) {
        this.mYouzanShopLoading = mYouzanShopLoading;
    }
}
