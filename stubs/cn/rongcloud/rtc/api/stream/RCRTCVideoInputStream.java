/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream): a remote video
 * stream, shown in the view it is given. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

public class RCRTCVideoInputStream extends RCRTCInputStream {

    private RCRTCVideoView videoView;
    private RCRTCStreamType streamType = RCRTCStreamType.NORMAL;

    public RCRTCVideoInputStream(String userId) {
        super(userId, RCRTCMediaType.VIDEO);
    }

    public void setVideoView(RCRTCVideoView view) {
        // Only stores the view, while RTCLib renders the stream into it.
        this.videoView = view;
    }

    public RCRTCVideoView getVideoView() {
        return videoView;
    }

    public void setStreamType(RCRTCStreamType streamType) {
        this.streamType = streamType;
    }

    public RCRTCStreamType getStreamType() {
        return streamType;
    }
}
