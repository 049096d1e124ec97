/*
 * Holds the app's branding, link and channel settings as static values, set up for a single
 * channel. init() fills every static field in one pass, and getAppLogo() calls it lazily when the
 * logo is still zero. Every other static field stays null or zero until something calls init().
 * The channel predicates and the customer service number are fixed: only the Xereno predicate
 * returns true, and the tel lookup always answers with the Xereno entry.
 */
package com.syvofen.tenet.config;

import com.syvofen.tenet.base.R;

/**
 * 应用配置
 */
public class AppConfig {

    public static final String CHANNEL_DELIYUN = "Deliyun";
    public static final String CHANNEL_DELIYUN_K800 = "deliyunK800";
    public static final String CHANNEL_XERENO = "Xereno";
    public static final String CHANNEL_CCSN360 = "ccsn360";

    /** 客服电话 */
    public enum CustomService {

        Deliyun("400-000-0001"),

        Xereno("010-00000002"),

        ccsn360("010-00000003");

        private String tel;

        CustomService(String tel) {
            this.tel = tel;
        }

        public String getTel() {
            return tel;
        }

        /**
         * 获取客服电话
         *
         * @return 客服电话
         */
        public static String getCustomServiceTel() {
            // Always returns the Xereno number, whatever the channel predicates say.
            return Xereno.getTel();
        }
    }

    /** app唯一标识，根据不同的应用，指定不同的请求头渠道 */
    public static String HttpChannelValue;
    /** app名称 */
    public static String AppName;
    /** 企业名称 */
    public static String CompanyName;
    /** app图标 */
    private static int AppLogo;
    /** splash logo*/
    public static int SplashLogo;
    /** 用户协议地址 */
    public static String AgreeUrl;
    /** 个人信息收集和使用声明地址 */
    public static String UserPersonalUrl;
    /** 分享页地址 */
    public static String ShareLoadUrl;

    public static int getAppLogo() {
        // Zero is the default value of an unset int field, so it is read here as "init() has not
        // run yet".
        if (AppLogo != 0) {
            return AppLogo;
        } else {
            // Besides the logo, init() also fills all the other static fields as a side effect.
            init();
            return AppLogo;
        }
    }

    public static boolean isDeliyunChannel() {
        return false;
    }

    public static boolean isDeliyunK800Channel() {
        return false;
    }

    public static boolean isXerenoChannel() {
        return true;
    }

    public static boolean isCcsn360Channel() {
        return false;
    }

    /**
     * Overwrites all seven fields on each call with the same literals, so calling it more than
     * once gives the same state.
     */
    public static void init() {
        AppName = "样板家园";
        CompanyName = "样板企业集团";
        AppLogo = R.mipmap.logo_xereno;
        SplashLogo = R.mipmap.bg_logo_xereno;
        // This value is lower case while CHANNEL_XERENO is "Xereno", so an exact string comparison
        // between the two is false.
        HttpChannelValue = "xereno";
        ShareLoadUrl = "https://share.example/m/app-pe.shtml";
        AgreeUrl = "http://h5.example/app/pe/rp_partner.html";
        UserPersonalUrl = "http://h5.example/app/pe/Protocols_partner.html";
    }
}
