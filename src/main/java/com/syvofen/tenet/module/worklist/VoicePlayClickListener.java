/*
 * Toggles playback of one voice recording when its row is tapped. Each tap first registers the
 * row's background animation with the activity, which resets every known animation, and then
 * starts it. A playback state object decides the rest: this tap either stops the player and resets
 * the animation, or stops any other audio and plays the URL with a completion listener that clears
 * the flag and resets the frame.
 */
package com.syvofen.tenet.module.worklist;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.LinearLayout;

import app.shared.core.util.audio.AudioPlaybackState;
import app.audio.player.AudioPlayer;

public class VoicePlayClickListener implements View.OnClickListener {
    private final WorkDetailActivity activity;
    final AudioPlaybackState playbackState;
    private final LinearLayout layout;
    private final String url;

    public VoicePlayClickListener(final WorkDetailActivity activity, AudioPlaybackState audioPlaybackState,
                                  LinearLayout iea_ll_singer, String url) {
        this.activity = activity;
        this.playbackState = audioPlaybackState;
        this.layout = iea_ll_singer;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        playbackState.setAnimating(true);
        // 使用Drawable播放语音的效果
        AnimationDrawable ad = (AnimationDrawable) layout.getBackground();
        activity.registerAnimation(ad);
        ad.start();

        if (playbackState.isPlaying()) {
            playbackState.setPlaying(false);
            AudioPlayer.stop();
            ad.stop();
            ad.selectDrawable(0);
        } else {
            playbackState.setPlaying(true);
            AudioPlayer.stop();

            // 播放语音，播放结束后停止动画
            AudioPlayer.play(url, new VoicePlaybackCompletionListener(this, ad));
        }
    }
}
