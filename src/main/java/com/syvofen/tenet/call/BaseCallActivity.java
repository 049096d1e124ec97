/*
 * Base activity for the call screens. onCreate shows the screen over the lock screen, registers it
 * with RtcCallManager as UI controller, subscribes it to the RongContext event bus and registers a
 * receiver for wired and Bluetooth headset changes. It then runs initLayout, initView, the ring
 * tone when the manager is ringing, and initData, in that order. Call events come in through the
 * RtcCallback methods: onCallEnd leads to onCallConnected, while onError and onStateChange lead to
 * onCallFinished, which stops the ring, the sensor and its wake lock. onDestroy undoes every
 * registration.
 */
package com.syvofen.tenet.call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.bluetooth.BluetoothHeadset;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.rongcloud.rtc.base.RTCErrorCode;

import com.syvofen.tenet.R;
import com.syvofen.tenet.util.HeadsetInfo;

import app.call.CallNotificationHelper;
import app.call.HeadsetPlugReceiver;
import app.dialog.ToastUtil;
import app.module.InternalModuleManager;
import app.module.SensorController;
import app.rtccall.CallLog;
import app.rtccall.RtcCallManager;
import rtc.callback.RtcCallback;

import io.rong.imkit.RongContext;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the call screens. It builds the screen through initLayout, initView and initData,
 * receives the call state from RtcCallManager, rings until the call is answered or ends, turns the
 * screen off by the proximity sensor and hands headset plug events to switchAudioRoute.
 */
public abstract class BaseCallActivity extends AppCompatActivity implements RtcCallback,
        SensorController.ProximityListener {

    /** Longest time the screen rings, the same 45 s as the call manager's ring timeout. */
    public static final long RING_TIMEOUT = 45 * 1000L;
    /** Delay used by runDelayed, so a toast shown just before finishing can still be read. */
    public static final long FINISH_DELAY = 500L;

    /** Permissions an audio call needs. */
    public final String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    /** Permissions a video call needs. */
    public final String[] videoPermissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    /**
     * Created in onCreate; started only for audio calls once connected, and stopped in
     * onCallFinished and onDestroy.
     */
    public SensorController sensorController;
    /** Set once the screen is closing. */
    public boolean finishRequested = false;

    /**
     * Bound to the main looper, so the ring timeout and runDelayed tasks run on the UI thread;
     * onDestroy removes all of its pending tasks.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while a ring is playing; stopRingTone releases it and sets it back to null.
     */
    public MediaPlayer ringPlayer;
    /**
     * Created on the first near reading and reused after that.
     */
    public PowerManager.WakeLock proximityWakeLock;
    /**
     * Set back to null in onDestroy once unregistered, so a repeated call cannot unregister the
     * receiver twice.
     */
    public HeadsetPlugReceiver headsetPlugReceiver;
    /** The text view that shows the call state and, once connected, the call duration. */
    public TextView stateTextView;

    /**
     * Posted by startRingTone; if nothing removes it within RING_TIMEOUT, it ends the call as
     * abnormal through onCallFinished(false).
     */
    public final Runnable ringTimeoutTask = new Runnable() {
        @Override
        public void run() {
            CallLog.log(RtcCallManager.class.getSimpleName(), "call screen ring timeout");
            onCallFinished(false);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call screen shows over the lock screen and keeps the display on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // onDestroy makes the matching notifyViewDestroy call.
        InternalModuleManager.getInstance().notifyViewLoaded();
        // onDestroy clears this link only if the manager still points at this instance.
        RtcCallManager.getInstance().setUiController(this);
        sensorController = new SensorController(this);

        RongContext rongContext = RongContext.getInstance();
        // RongContext may be null; the isRegistered check keeps the screen from being registered
        // twice.
        if (rongContext != null && !rongContext.getEventBus().isRegistered(this)) {
            rongContext.getEventBus().register(this);
        }
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // Bluetooth headset connection changes reach the same receiver as wired headset plugs.
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetPlugReceiver, filter);

        // initView has to follow initLayout because it finds views in that layout; the ring is
        // started before initData, so initData already finds the ring playing and its timeout
        // posted.
        initLayout();
        initView();
        // When the manager is not ringing, neither the tone nor the ring timeout is started.
        if (RtcCallManager.getInstance().isRinging()) {
            startRingTone();
        }
        initData();
    }

    /** Sets the content view. */
    public abstract void initLayout();

    /** Finds the views once the layout is set. */
    public void initView() {
    }

    /** Fills the screen from the current call. */
    public abstract void initData();

    /** Whether the screen may shrink into a floating window during the call. */
    public abstract boolean isFloatingEnabled();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras rather than those
        // the screen was first started with.
        setIntent(intent);
    }

    /**
     * True when the permissions of the current call type are granted; otherwise they are requested
     * with requestCode and the answer arrives in onRequestPermissionsResult.
     */
    public boolean checkPermission(int requestCode) {
        // Audio calls need only the microphone; any other call type is treated as video and needs
        // the camera too.
        String[] permissions = RtcCallManager.getInstance().isAudioCall() ? audioPermissions : videoPermissions;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Only missing permissions are requested, e.g. a video call with the microphone already
        // granted asks for the camera alone.
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /** Plays the incoming ring in a loop and starts the ring timeout. */
    public void startRingTone() {
        // Releases any earlier player first, so calling this twice does not leave two rings
        // playing.
        stopRingTone();
        try {
            // MediaPlayer.create returns null when the sound cannot be prepared; then nothing
            // plays, but the timeout below is still posted.
            ringPlayer = MediaPlayer.create(this, R.raw.call_incomming);
            if (ringPlayer != null) {
                ringPlayer.setLooping(true);
                ringPlayer.start();
            }
        } catch (Exception e) {
            CallLog.log(RtcCallManager.class.getSimpleName(), "ring failed: " + e.getMessage());
        }
        // Removing before posting keeps one timeout pending and restarts the 45 s count on each
        // call.
        handler.removeCallbacks(ringTimeoutTask);
        handler.postDelayed(ringTimeoutTask, RING_TIMEOUT);
    }

    public void stopRingTone() {
        if (ringPlayer != null) {
            try {
                // stop throws IllegalStateException in some player states; it is ignored so that
                // release still runs.
                ringPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            ringPlayer.release();
            // Cleared so a later call does not release the same player twice.
            ringPlayer = null;
        }
    }

    /** Stops the ring and its timeout. */
    public void cancelRingTimeout() {
        handler.removeCallbacks(ringTimeoutTask);
        stopRingTone();
    }

    public void runDelayed(Runnable runnable) {
        // Goes through the shared handler, so onDestroy cancels any task that has not run yet.
        handler.postDelayed(runnable, FINISH_DELAY);
    }

    public void showToast(int messageId) {
        ToastUtil.showToast(messageId);
    }

    /** Keeps the state text view and clears it. */
    public void resetStateText(TextView textView) {
        // Stored for onDurationUpdate, onCallConnected and the visibility methods; a null view is
        // stored as well, which turns those updates off.
        stateTextView = textView;
        if (textView != null) {
            textView.setText("");
        }
    }

    /** Drops a remote video view left in the container by an earlier call. */
    public void resetCallViews() {
        // Read straight from the manager; nothing is removed when the container is null.
        FrameLayout container = RtcCallManager.getInstance().remoteVideoContainer;
        if (container != null) {
            container.removeAllViews();
        }
    }

    /** The state text is shown only while a call is connected, when it holds the duration. */
    public void updateLayoutVisibility() {
        if (stateTextView != null) {
            stateTextView.setVisibility(RtcCallManager.getInstance().isConnected() ? View.VISIBLE : View.GONE);
        }
    }

    /** Hides the state text while the call is not connected. */
    public void hideSomeViews() {
        // Unlike updateLayoutVisibility, this never shows the view, it only hides it.
        if (stateTextView != null && !RtcCallManager.getInstance().isConnected()) {
            stateTextView.setVisibility(View.GONE);
        }
    }

    /** Called once the call is connected: the ring stops and the duration is shown. */
    public void onCallConnected() {
        cancelRingTimeout();
        if (stateTextView != null) {
            stateTextView.setVisibility(View.VISIBLE);
            // Shows 00:00 at once, before the first duration update arrives.
            stateTextView.setText(formatDuration(0));
        }
        // The proximity sensor runs only for audio calls; video calls keep the screen lit.
        if (RtcCallManager.getInstance().isAudioCall() && sensorController != null) {
            sensorController.start(this);
        }
    }

    /**
     * Called when the call ends or cannot go on; normalEnd is false for a timeout, an error or a
     * missing call. Subclasses close the screen.
     */
    public void onCallFinished(boolean normalEnd) {
        CallLog.log(RtcCallManager.class.getSimpleName(), "call screen finished, normalEnd: " + normalEnd);
        // Each step tolerates repeats (a missing task, a null player, an unheld lock), so this may
        // run more than once, e.g. from the ring timeout and then from a state change.
        cancelRingTimeout();
        if (sensorController != null) {
            sensorController.stop();
        }
        releaseProximityLock();
        CallNotificationHelper.cancelCallNotifications(this);
    }

    /** Headset changes arrive here from HeadsetPlugReceiver; the subclass routes the audio. */
    public void switchAudioRoute(HeadsetInfo headsetInfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HeadsetInfo headsetInfo) {
        // Delivered on the main thread, so switchAudioRoute can touch views directly.
        switchAudioRoute(headsetInfo);
    }

    @Override
    public void onError(RTCErrorCode code, String message) {
        CallLog.log(RtcCallManager.class.getSimpleName(), "call error: " + code + ", " + message);
        onCallFinished(false);
    }

    /** The call manager went back to idle; timeOut is true when a time limit ended the call. */
    @Override
    public void onStateChange(boolean timeOut) {
        // A normal hang-up gives onCallFinished(true), a time limit gives false.
        onCallFinished(!timeOut);
    }

    @Override
    public void onDurationUpdate(long duration) {
        if (stateTextView != null) {
            // duration is read as seconds, e.g. 125 shows as 02:05.
            stateTextView.setText(formatDuration(duration));
        }
    }

    /** The call manager reports here that the room was joined, so the call is connected. */
    @Override
    public void onCallEnd() {
        onCallConnected();
    }

    @Override
    public void onProximityChanged(boolean isNear) {
        // The screen goes off while the phone is held to the ear.
        if (isNear) {
            if (proximityWakeLock == null) {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // Without a PowerManager no lock is taken and the screen simply stays on.
                if (powerManager == null) {
                    return;
                }
                // This lock type turns the screen off while the sensor reads near.
                proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "tenet:call");
            }
            // Wake locks count references by default, so acquiring twice would need two releases;
            // the isHeld check keeps it at one.
            if (!proximityWakeLock.isHeld()) {
                proximityWakeLock.acquire();
            }
        } else {
            releaseProximityLock();
        }
    }

    public void releaseProximityLock() {
        // isHeld is checked first because releasing an unheld counted lock throws a
        // RuntimeException.
        if (proximityWakeLock != null && proximityWakeLock.isHeld()) {
            proximityWakeLock.release();
        }
    }

    /** Seconds as mm:ss. */
    public static String formatDuration(long seconds) {
        // Minutes are not capped at 59, e.g. 3725 s gives 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending task, including the ring timeout and any runDelayed
        // task.
        handler.removeCallbacksAndMessages(null);
        stopRingTone();
        if (sensorController != null) {
            sensorController.stop();
        }
        releaseProximityLock();
        if (headsetPlugReceiver != null) {
            unregisterReceiver(headsetPlugReceiver);
            headsetPlugReceiver = null;
        }
        RongContext rongContext = RongContext.getInstance();
        if (rongContext != null && rongContext.getEventBus().isRegistered(this)) {
            rongContext.getEventBus().unregister(this);
        }
        // Only cleared when it still points here, so a newer call screen that registered after
        // this one keeps its link.
        if (RtcCallManager.getInstance().uiController == this) {
            RtcCallManager.getInstance().setUiController(null);
        }
        InternalModuleManager.getInstance().notifyViewDestroy();
        super.onDestroy();
    }
}
