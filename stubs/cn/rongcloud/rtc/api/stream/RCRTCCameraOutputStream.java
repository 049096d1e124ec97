/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream): the local
 * camera stream and its configuration. */
package cn.rongcloud.rtc.api.stream;

public class RCRTCCameraOutputStream {

    private RCRTCVideoStreamConfig videoConfig = RCRTCVideoStreamConfig.Builder.create().build();
    private boolean cameraOn;

    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        this.videoConfig = config;
    }

    public RCRTCVideoStreamConfig getVideoConfig() {
        return videoConfig;
    }

    public void startCamera() {
        // Only sets a flag here, while RTCLib opens the camera.
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }
}
