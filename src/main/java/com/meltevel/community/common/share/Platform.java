/*
 * Fixed list of share targets. Each constant carries its icon and title resources and a mutable
 * app id and secret that are shared by the whole process.
 */
package com.meltevel.community.common.share;

import com.meltevel.community.R;

/**
 * The share targets the app offers, with the ShareSDK platform name each one maps to. The app id and
 * secret are set once at start (ShareInitTask) and read when the SDK is configured.
 */
public enum Platform {
    /**
     * The ids 1 to 3 are explicit, so reordering the constants does not change getId, unlike
     * ordinal.
     */
    WeChat(1, "Wechat", R.mipmap.ic_share_wechat, R.string.share_wechat),
    WeChatMoments(2, "WechatMoments", R.mipmap.ic_share_wechat_moments, R.string.share_wechat_moments),
    ShortMessage(3, "ShortMessage", R.mipmap.ic_share_sms, R.string.share_sms);

    /**
     * The app's own number for the target, distinct from the enum ordinal.
     */
    private final int id;
    /**
     * Passed to the share library as given, so the exact spelling and case matter.
     */
    private final String platformName;
    private final int icon;
    private final int titleRes;
    /**
     * Mutable state on a shared enum constant. A set is seen everywhere in the process, and the
     * value is null until it is set.
     */
    private String appId;
    private String appSecret;

    Platform(int id, String platformName, int icon, int titleRes) {
        this.id = id;
        this.platformName = platformName;
        this.icon = icon;
        this.titleRes = titleRes;
    }

    public int getId() {
        return id;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
