package com.syvofen.tenet.module.worklist;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

/**
 * Clears the playing flag and resets the voice animation to its first frame when the audio finishes.
 */
public class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private final VoicePlayClickListener clickListener;
    private final AnimationDrawable drawable;

    public VoicePlaybackCompletionListener(VoicePlayClickListener clickListener, AnimationDrawable drawable) {
        this.clickListener = clickListener;
        this.drawable = drawable;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        clickListener.playbackState.setPlaying(false);
        drawable.selectDrawable(0);
        drawable.stop();
    }
}
