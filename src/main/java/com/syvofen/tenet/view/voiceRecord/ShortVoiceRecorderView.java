/*
 * Provides a press-and-hold voice recording panel. handleTouch maps the touch events of a separate
 * button onto startRecord, cancelRecord and stopRecord, and switches the hint and icon as the
 * finger moves above or below that button. A screen-dim wake lock is held from the start of a
 * recording until it stops or is cancelled. Styled attributes supply the hint texts and a maximum
 * time, and blank hints fall back to string resources. A RecordListener hears when recording
 * begins and ends and receives the file path and duration of a finished clip.
 */
package com.syvofen.tenet.view.voiceRecord;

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

import com.syvofen.tenet.R;

import app.util.TimeTextUtil;
import app.voice.VoiceRecorder;

public class ShortVoiceRecorderView extends RelativeLayout {

    public ImageView moveUpView;
    public ImageView recordingView;
    public TextView hintText;
    public VoiceRecorder recorder;
    public PowerManager.WakeLock wakeLock;

    public String recordHint;
    public String cancelHint;
    public int maxTime;

    /**
     * onRecordingChanged fires with true on press and false on release. onRecordFinished fires
     * only for a released, uncancelled recording longer than zero seconds.
     */
    public interface RecordListener {
        void onRecordingChanged(boolean isRecording);
        void onRecordFinished(String filePath, int durationInSeconds);
    }

    public ShortVoiceRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShortVoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_short_voice_record, this);
        moveUpView = findViewById(R.id.moveUp);
        recordingView = findViewById(R.id.recording);
        ((AnimationDrawable) recordingView.getDrawable()).start();
        hintText = findViewById(R.id.text);
        recorder = new VoiceRecorder(null);
        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "voice");
        // Attributes are read by index: 0 is maxTime (default 60), 1 is the cancel hint and 2 is
        // the record hint.
        a = getContext().obtainStyledAttributes(attrs, R.styleable.ShortVoiceRecorderView, defStyle, 0);
        maxTime = a.getInteger(0, 60);
        recordHint = a.getString(2);
        if ( TimeTextUtil.isBlankText( recordHint ) )
            recordHint = getContext().getString( R.string.short_voice_record_release_to_cancel );
        cancelHint = a.getString(1);
        if ( TimeTextUtil.isBlankText( cancelHint ) )
            cancelHint = getContext().getString( R.string.short_voice_record_move_up_cancel );
    }

    /**
     * Returns true for down, move and up. Any other action, such as ACTION_CANCEL, discards the
     * recording and returns false. The pressed state of v follows the finger.
     */
    public boolean handleTouch(View v, MotionEvent event, RecordListener recordListener) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if ( recordListener != null )
                    recordListener.onRecordingChanged(true);
                try {
                    hintText.setText(recordHint);
                    moveUpView.setVisibility(GONE);
                    recordingView.setVisibility(VISIBLE);
                    v.setPressed(true);
                    // startRecord sets the hint to cancelHint, which replaces the recordHint set
                    // just above until the first move event.
                    startRecord();
                } catch (Exception e) {
                    v.setPressed(false);
                }
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // dragging above the view switches to the cancel hint
                if(event.getY() < 0) {
                    hintText.setText(cancelHint);
                    moveUpView.setVisibility(VISIBLE);
                    recordingView.setVisibility(GONE);
                } else {
                    hintText.setText(recordHint);
                    moveUpView.setVisibility(GONE);
                    recordingView.setVisibility(VISIBLE);
                }
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if ( recordListener != null )
                    recordListener.onRecordingChanged(false);
                // Releasing above the button discards the clip. Releasing elsewhere keeps it.
                if(event.getY() < 0) {
                    cancelRecord();
                } else {
                    try {
                        int durationInSeconds = stopRecord();
                        // A zero duration is dropped without a callback.
                        if (durationInSeconds > 0 && recordListener != null ) {
                            recordListener.onRecordFinished(recorder.getOutputFile().getAbsolutePath(), durationInSeconds);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handled = true;
                break;
            default:
                cancelRecord();
                break;
        }
        return handled;
    }

    /**
     * Hides the panel and releases the wake lock before stopping. Returns the duration that the
     * recorder reports.
     */
    public int stopRecord() {
        this.setVisibility(INVISIBLE);
        if(wakeLock.isHeld()){
            wakeLock.release();
        }
        return recorder.stopRecording();
    }

    /**
     * Releases the wake lock in every case, but hides the panel only if the recorder reports it is
     * still recording. Exceptions from the recorder are ignored.
     */
    public void cancelRecord() {
        if ( wakeLock.isHeld() )
            wakeLock.release();
        try {
            if ( recorder.isRecording() ) {
                recorder.release();
                this.setVisibility(INVISIBLE);
            }
        } catch (Exception e){

        }
    }

    /**
     * Acquires the lock, shows the panel and then starts the recorder. If any step throws, it
     * releases the lock and the recorder and hides the panel again, so a failed start leaves
     * nothing held.
     */
    public void startRecord() {
        try {
            wakeLock.acquire();
            this.setVisibility(VISIBLE);
            hintText.setText(cancelHint);
            recorder.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
            if ( wakeLock.isHeld() ) {
                wakeLock.release();
            }
            if ( recorder != null) {
                recorder.release();
            }
            this.setVisibility(INVISIBLE);
        }
    }

    public void setVoiceFileDir(String savePath) {
        recorder.setSavePath(savePath);
    }

    public void setVoiceFileName( String fileName ){
        recorder.setFileName(fileName);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if ( recordingView != null )
            ((AnimationDrawable) recordingView.getDrawable()).stop();
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }
}
