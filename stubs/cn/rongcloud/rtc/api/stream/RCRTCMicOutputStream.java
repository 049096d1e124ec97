/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream): the local
 * microphone stream; disabling the microphone hands on to AudioManager. */
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.media.AudioManager;

public class RCRTCMicOutputStream {

    private final Context context;
    private boolean microphoneDisabled;
    private boolean muted;

    public RCRTCMicOutputStream(Context context) {
        this.context = context;
    }

    public void setMicrophoneDisable(boolean disable) {
        microphoneDisabled = disable;
        AudioManager am = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) am.setMicrophoneMute(disable);
    }

    public boolean isMicrophoneDisable() {
        return microphoneDisabled;
    }

    /** Stops (true) or resumes sending the local audio. */
    public void mute(boolean mute) {
        // Only records the flag here, while RTCLib stops the outgoing audio.
        muted = mute;
    }

    public boolean isMute() {
        return muted;
    }
}
