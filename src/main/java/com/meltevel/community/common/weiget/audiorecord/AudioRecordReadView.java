/*
 * A tappable audio clip widget. It stays hidden until setAudioPath gets a non-empty path. A tap on
 * the resource area goes through ResourceClickListener to togglePlay. togglePlay starts or stops
 * the static AudioPlayer and the Lottie animation, and keeps the on/off state in the shared
 * AudioRecord. When playback completes, the callback clears that state and rewinds the animation
 * to its first frame.
 */
package com.meltevel.community.common.weiget.audiorecord;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.meltevel.community.R;

import app.audio.player.AudioPlayer;
import app.audio.player.AudioRecord;
import app.util2.StringUtils2;

/**
 * 音频资源播放控件
 */
public class AudioRecordReadView extends FrameLayout {

    public LinearLayout resourceLayout;

    public LottieAnimationView animView;

    public TextView timeView;

    public String audioPath;

    /**
     * The playing flag here is the only toggle state, and it is shared with onPlayCompleted. It
     * decides whether the next tap stops playback or starts it.
     */
    private final AudioRecord record = new AudioRecord();

    public AudioRecordReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioRecordReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.audiorecord_read_view, this);
        resourceLayout = findViewById(R.id.audio_record_resource_layout);
        animView = findViewById(R.id.audio_record_resource_anim);
        timeView = findViewById(R.id.audio_record_resource_time);
        // The view starts hidden with the animation stopped at frame zero, so nothing is tappable
        // until a path is set.
        resourceLayout.setVisibility(View.GONE);
        resourceLayout.setOnClickListener(new ResourceClickListener(this));
        animView.pauseAnimation();
        animView.cancelAnimation();
        animView.setProgress(0);
        timeView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns this so calls can be chained. An empty or null path hides the clickable area, so
     * togglePlay cannot be reached by a tap.
     */
    public AudioRecordReadView setAudioPath(String audioPath) {
        this.audioPath = audioPath;
        if (!StringUtils2.isEmpty(audioPath)) {
            resourceLayout.setVisibility(View.VISIBLE);
            animView.cancelAnimation();
            animView.setProgress(0);
        } else {
            resourceLayout.setVisibility(View.GONE);
        }
        return this;
    }

    public void togglePlay() {
        if (StringUtils2.isEmpty(audioPath))
            return;

        record.setPlayed(true);
        // The animation starts on every tap; in the stop branch below it is cancelled and reset
        // straight away.
        animView.playAnimation();
        if (record.isPlaying()) {
            record.setPlaying(false);
            AudioPlayer.stop();
            animView.cancelAnimation();
            animView.setProgress(0);
        } else {
            record.setPlaying(true);
            // Any playback already on the static player is stopped before this path starts.
            AudioPlayer.stop();
            AudioPlayer.play(audioPath, mp -> onPlayCompleted(mp));
        }
    }

    private void onPlayCompleted(MediaPlayer mediaPlayer) {
        record.setPlaying(false);
        animView.cancelAnimation();
        animView.setProgress(0);
    }

}
