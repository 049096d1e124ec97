/*
 * Holds three independent flags for one voice clip, all false for a new instance; setters change
 * one flag without touching the others.
 */
package app.shared.core.util.audio;

/**
 * Play state of one voice clip shown on screen: whether it is playing, whether its animation runs,
 * and whether the player has been prepared.
 */
public class AudioPlaybackState {
    /**
     * False until setPlaying(true), so a new state reads as not playing.
     */
    private boolean playing;
    private boolean animating;
    private boolean prepared;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }
}
