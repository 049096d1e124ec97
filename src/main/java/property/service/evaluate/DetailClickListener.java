/*
 * Handles a tap on the dialog's select button. When an evaluation is loaded, it stops audio
 * playback and any running countdown and refreshes the play controls. It then opens the
 * evaluation's detail URL through the web router.
 */
package property.service.evaluate;

import android.view.View;

import app.route.WebRouter;
import app.audio.player.AudioPlayer;

public class DetailClickListener implements View.OnClickListener {

    public final EvaluateDialogHolder holder;

    public DetailClickListener(EvaluateDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.evaluateView.evaluate == null)
            return;
        if (AudioPlayer.isPlaying())
            AudioPlayer.stop();
        if (holder.evaluateView.countdownTimer != null && holder.evaluateView.countdownTimer.isRunning())
            holder.evaluateView.countdownTimer.cancel();
        holder.evaluateView.updatePlaybackViewsState();
        WebRouter.openUrl(holder.evaluateView.evaluate.getDetailUrl());
    }
}
