/*
 * Pairs each in-app web page with a title string resource and the address it loads, exposed
 * through the public fields titleResId and url.
 */
package com.syvofen.tenet.em.common;

import com.syvofen.tenet.R;

import app.storage.PlateData;

/**
 * 常用h5页面
 */
public enum CommonWebEm {
    VersionHelp(R.string.mine_version_help_center, "https://h5.app.example/app/pe/versionUpgrade.html"),
    Help(R.string.mine_help_center, "http://h5.app.example/app/pe/"),
    OpenDoor(R.string.ble_open_door_title, "http://h5.app.example/app/pe/h4.html"),
    /**
     * The url ends in a pid query key with no value and is built from PlateData.customerConvUrl
     * once, when the enum initializes; if that field changes later, this url does not follow.
     */
    CustomerConv(R.string.customer_conv,PlateData.customerConvUrl+"?pid="),
    FinancialService(R.string.financial_service,"https://www.ibangbank.com/cdrcbH5/pages/account/index.html?ibanginit=YOUR_IBANG_INIT_TOKEN");

    public int titleResId;
    public String url;

    CommonWebEm(int titleResId, String url) {
        this.titleResId = titleResId;
        this.url = url;
    }
}
