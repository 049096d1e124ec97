/*
 * Holds the two button-visibility flags of a goods record. A fresh instance has both at 0, which
 * by the field notes hides the release button and shows the check result.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

public class ArticleBtnBean implements Serializable {
    private int showReleaseBtn;//1:显示"一键放行" 0:隐藏
    private int showCheckBtn;//0：显示 “审核结果” 1：显示"*****部门正在审核"

    public int getShowCheckBtn() {
        return showCheckBtn;
    }

    public int getShowReleaseBtn() {
        return showReleaseBtn;
    }

    public void setShowCheckBtn(int showCheckBtn) {
        this.showCheckBtn = showCheckBtn;
    }

    public void setShowReleaseBtn(int showReleaseBtn) {
        this.showReleaseBtn = showReleaseBtn;
    }
}
