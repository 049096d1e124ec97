/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.api.stream.RCRTCVideoView): the view a video stream
 * is rendered into (black until frames arrive). */
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RCRTCVideoView extends FrameLayout {

    public RCRTCVideoView(Context context) {
        this(context, null);
    }

    public RCRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stays black here because nothing is rendered, unlike RTCLib.
        setBackgroundColor(Color.BLACK);
    }
}
