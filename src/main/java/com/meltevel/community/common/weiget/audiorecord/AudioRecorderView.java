/*
 * A hold-to-talk recorder overlay. The constructor inflates the layout, starts the microphone
 * frame animation, creates an AudioRecorder and a screen wake lock, and reads the hint texts and
 * max time from attributes. handleTouch is fed a button's touch events. Press calls startRecord.
 * Sliding above the button's top swaps the hint and icon. Release either cancels through
 * stopRecord or finishes through finishRecord and reports the file and duration to RecordCallback.
 * The wake lock is held only between a start and one of those endings.
 */
package com.meltevel.community.common.weiget.audiorecord;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltevel.community.R;

import app.util2.StringUtils2;
import app.audio.recorder.AudioRecorder;

public class AudioRecorderView extends RelativeLayout {
    public AudioRecorder recorder;

    /**
     * Taken from the maxTime attribute, default 60, or from setMaxTime.
     */
    public int maxTime;
    /**
     * 显示提示语的TextView
     */
    public TextView hintView;

    /**
     * 显示话筒的ImageView
     */
    public ImageView recordingIcon;

    /**
     * 上移取消提示ImageView
     */
    public ImageView moveUpIcon;

    /**
     * 话筒录音是手指上划取消提示文字
     */
    public String moveUpText;

    /**
     * 话筒录音是手指松开取消提示文字
     */
    public String releaseText;

    public PowerManager.WakeLock wakeLock;

    public AudioRecorderView(final Context context) {
        this(context, null);
    }

    public AudioRecorderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecorderView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.audiorecord_view, this);

        moveUpIcon = findViewById(R.id.moveUp);

        // 显示录音动画的ImageView
        recordingIcon = findViewById(R.id.recording);
        ((AnimationDrawable) recordingIcon.getDrawable()).start();

        // 显示文字的TextView
        hintView = findViewById(R.id.text);

        // 录音处理类
        recorder = new AudioRecorder(null);

        // 按住录音时保持屏幕唤醒
        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        // Acquired in startRecord with no timeout. It is released by finishRecord, stopRecord, or
        // a failed start, each checking isHeld first so a second release is avoided.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "voice");

        // 属性获取

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AudioRecorderView, defStyleAttr, 0
        );
        maxTime = a.getInteger(R.styleable.AudioRecorderView_maxTime, 60);
        releaseText = a.getString(R.styleable.AudioRecorderView_releaseToCancelText);
        // A missing or empty attribute falls back to the string resource, so both hint texts are
        // never empty.
        if (StringUtils2.isEmpty(releaseText))
            releaseText = getContext().getString(R.string.audio_record_release_to_cancel);
        moveUpText = a.getString(R.styleable.AudioRecorderView_moveUpToCancelText);
        if (StringUtils2.isEmpty(moveUpText))
            moveUpText = getContext().getString(R.string.audio_record_move_up_cancel);
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // On any failure the steps are rolled back: the lock is released, the recorder stopped and
        // the view hidden, and the exception is not rethrown to the caller.
        try {
            wakeLock.acquire();
            this.setVisibility(VISIBLE);
            // This runs after handleTouch's ACTION_DOWN set releaseText, so the hint ends up
            // showing moveUpText.
            hintView.setText(moveUpText);
            recorder.start3();
        } catch (Exception e) {
            e.printStackTrace();
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (recorder != null) {
                recorder.stop();
            }
            this.setVisibility(INVISIBLE);
        }
    }

    /**
     * 结束录音
     */
    public int finishRecord() {
        // The view is hidden and the lock released before the duration is read, so the UI resets
        // even if stopAndGetDuration throws.
        this.setVisibility(INVISIBLE);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        return recorder.stopAndGetDuration();
    }

    /**
     * 取消录音
     */
    public void stopRecord() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            // The recorder is stopped and the view hidden only while recording; the lock is
            // released either way. Exceptions from stop are ignored, so cancelling never throws
            // into handleTouch.
            if (recorder.isRecording()) {
                recorder.stop();
                this.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 处理按住录音的触摸事件，手指向上滑动取消录音
     */
    public boolean handleTouch(View view, MotionEvent event, RecordCallback callback) {
        // Returns true for down, move and up so the view keeps receiving the gesture. Any other
        // action cancels the recording.
        switch (event.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                if (callback != null)
                    callback.onPressStateChanged(true);
                try {
                    hintView.setText(releaseText);
                    moveUpIcon.setVisibility(View.GONE);
                    recordingIcon.setVisibility(View.VISIBLE);
                    view.setPressed(true);
                    this.startRecord();
                } catch (Exception e) {
                    view.setPressed(false);
                }
                return true;
            // 抬起
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                if (callback != null)
                    callback.onPressStateChanged(false);
                // Y is relative to the touched view, so a negative value means the finger was
                // released above its top edge, which cancels the recording.
                if (event.getY() < 0) {
                    this.stopRecord();
                } else {
                    try {
                        int duration = finishRecord();
                        // A duration of zero or less reports nothing, so a very short press
                        // produces no callback.
                        if (duration > 0 && callback != null) {
                            String file = recorder.getOutputFile().getAbsolutePath();
                            callback.onRecordFinished(file, duration);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            // 移动
            case MotionEvent.ACTION_MOVE:
                // This only updates the hint and icons; whether the recording is cancelled is
                // decided on release.
                if (event.getY() < 0) {
                    hintView.setText(moveUpText);
                    moveUpIcon.setVisibility(View.VISIBLE);
                    recordingIcon.setVisibility(View.GONE);
                } else {
                    hintView.setText(releaseText);
                    moveUpIcon.setVisibility(View.GONE);
                    recordingIcon.setVisibility(View.VISIBLE);
                }
                return true;
            // Other actions, such as ACTION_CANCEL, discard the recording, and returning false
            // ends the gesture.
            default:
                this.stopRecord();
                return false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame animation started in the constructor.
        if (recordingIcon != null) {
            AnimationDrawable drawable = (AnimationDrawable) recordingIcon.getDrawable();
            drawable.stop();
        }
    }

    public void setAudioFileDir(String dir) {
        recorder.setDirectory(dir);
    }

    public void setAudioFileName(String name) {
        recorder.setFileName(name);
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public interface RecordCallback {
        void onPressStateChanged(boolean isPressed);

        void onRecordFinished(String file, int duration);
    }
}
