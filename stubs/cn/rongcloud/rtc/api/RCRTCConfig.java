/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.api.RCRTCConfig): engine settings. */
package cn.rongcloud.rtc.api;

public class RCRTCConfig {

    private final boolean hardwareDecoder;
    private final boolean hardwareEncoder;

    private RCRTCConfig(Builder builder) {
        hardwareDecoder = builder.hardwareDecoder;
        hardwareEncoder = builder.hardwareEncoder;
    }

    public boolean isHardwareDecoderEnabled() {
        return hardwareDecoder;
    }

    public boolean isHardwareEncoderEnabled() {
        return hardwareEncoder;
    }

    public static class Builder {
        private boolean hardwareDecoder = true;
        private boolean hardwareEncoder = true;

        public static Builder create() {
            return new Builder();
        }

        public Builder enableHardwareDecoder(boolean enable) {
            hardwareDecoder = enable;
            return this;
        }

        public Builder enableHardwareEncoder(boolean enable) {
            hardwareEncoder = enable;
            return this;
        }

        public RCRTCConfig build() {
            return new RCRTCConfig(this);
        }
    }
}
