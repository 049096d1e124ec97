/*
 * When the media player reports the end of playback, refreshes the play controls so the icon goes
 * back to its play state.
 */
package property.service.evaluate;

import android.media.MediaPlayer;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PunitServiceEvaluateView evaluateView;

    public PlaybackCompletionListener(PunitServiceEvaluateView evaluateView) {
        this.evaluateView = evaluateView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        evaluateView.updatePlaybackViewsState();
    }
}
