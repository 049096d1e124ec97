/* Stand-in for RongCloud RTCLib 5 (cn.rongcloud.rtc.api.RCRTCEngine): the call engine. Speaker and
 * microphone switches hand on to AudioManager. Joining a room needs the IM connection and the RTC
 * server; without them the join fails with RongRTCCodeIMError (RongRTCCodeNotInit before init). */
package cn.rongcloud.rtc.api;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

public class RCRTCEngine {

    private static final RCRTCEngine sInstance = new RCRTCEngine();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private RCRTCConfig mConfig;
    private RCRTCMicOutputStream mAudioStream;
    private final RCRTCCameraOutputStream mVideoStream = new RCRTCCameraOutputStream();
    private RCRTCRoom mRoom;

    public static RCRTCEngine getInstance() {
        return sInstance;
    }

    public void init(Context context, RCRTCConfig config) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mConfig = config;
        mAudioStream = new RCRTCMicOutputStream(mContext);
    }

    public RCRTCMicOutputStream getDefaultAudioStream() {
        if (mAudioStream == null) mAudioStream = new RCRTCMicOutputStream(mContext);
        return mAudioStream;
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return mVideoStream;
    }

    public RCRTCRoom getRoom() {
        return mRoom;
    }

    public void enableSpeaker(boolean enable) {
        AudioManager am = mContext == null ? null : (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) am.setSpeakerphoneOn(enable);
    }

    /**
     * In this stub every join ends in onFailed, posted to the main looper, and no room is ever
     * stored, so getRoom stays null. The real engine joins through its server and hands the room
     * to onSuccess.
     */
    public void joinRoom(String roomId, final IRCRTCResultDataCallback<RCRTCRoom> callback) {
        final RTCErrorCode error;
        if (mContext == null) {
            error = RTCErrorCode.RongRTCCodeNotInit;
        } else if (roomId == null || roomId.isEmpty()) {
            error = RTCErrorCode.RongRTCCodeParameterError;
        } else if (mRoom != null) {
            error = RTCErrorCode.RongRTCCodeJoinRepeatedRoom;
        } else {
            // The RTC server is reached through the IM connection, which can't be made here.
            error = RTCErrorCode.RongRTCCodeIMError;
        }
        post(callback, error);
    }

    private void post(final IRCRTCResultDataCallback<RCRTCRoom> callback, final RTCErrorCode error) {
        if (callback == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(error);
            }
        });
    }

    public void leaveRoom(final IRCRTCResultCallback callback) {
        mRoom = null;
        mVideoStream.stopCamera();
        if (callback == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
