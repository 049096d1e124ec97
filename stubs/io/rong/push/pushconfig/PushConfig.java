/* Stand-in for RongCloud push (io.rong.push.pushconfig.PushConfig): which vendor push channels are
 * enabled, with their keys. */
package io.rong.push.pushconfig;

public class PushConfig {

    private final String miAppId;
    private final String miAppKey;
    private final boolean enableHWPush;
    private final String oppoAppKey;
    private final String oppoAppSecret;
    private final boolean enableVivoPush;

    private PushConfig(Builder builder) {
        miAppId = builder.miAppId;
        miAppKey = builder.miAppKey;
        enableHWPush = builder.enableHWPush;
        oppoAppKey = builder.oppoAppKey;
        oppoAppSecret = builder.oppoAppSecret;
        enableVivoPush = builder.enableVivoPush;
    }

    public boolean isEnableHWPush() {
        return enableHWPush;
    }

    public boolean isEnableVivoPush() {
        return enableVivoPush;
    }

    public String getMiAppId() {
        return miAppId;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public static class Builder {
        private String miAppId;
        private String miAppKey;
        private boolean enableHWPush;
        private String oppoAppKey;
        private String oppoAppSecret;
        private boolean enableVivoPush;

        public Builder enableMiPush(String miAppId, String miAppKey) {
            this.miAppId = miAppId;
            this.miAppKey = miAppKey;
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            this.enableHWPush = enable;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            this.oppoAppKey = appKey;
            this.oppoAppSecret = appSecret;
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            this.enableVivoPush = enable;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
