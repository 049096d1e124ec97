/*
 * Presents a service-satisfaction entry: a popup view, visible only while an evaluation is loaded,
 * which opens a full-screen dialog for a score, a text comment and an optional voice note. The
 * constructor inflates and shows the popup, then creates the presenter. loadEvaluate asks the
 * presenter for the logged-in user's evaluation, and showEvaluate stores the result and toggles
 * the popup. The dialog holder, RecordCallback and the click listener share the recording fields
 * (timer, file, duration) and the dialog binding. release cancels a running timer and detaches the
 * presenter.
 */
package property.service.evaluate;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.PunitServiceEvaluate;
import com.syvofen.tenet.databinding.PropertyServiceEvaluateDialogBinding;
import com.syvofen.tenet.db.bean.User;

import com.kongzue.dialogx.dialogs.FullScreenDialog;

import app.main.contract.ServiceEvaluateView;
import app.main.presenter.PunitFeedbackPresenter;
import app.storage.CacheManager;
import app.client.core.widget.popup.PopupBuilder;
import app.dialog.WaitDialogHelper;
import app.util.TimeTextUtil;
import app.audio.player.AudioPlayer;
import app.client.core.util.media.CountdownTimer;
import app.util2.DensityUtils;
import app.util2.ScreenUtils2;

import java.io.File;

public class PunitServiceEvaluateView implements ServiceEvaluateView {

    public AppCompatActivity activity;
    public View view;
    //录音相关
    public CountdownTimer countdownTimer;
    /**
     * Set by RecordCallback.onRecordFinish and cleared by delete or a cancelled recording; commit
     * sends it, so null means no voice note.
     */
    public File audioFile;
    public long audioDuration;
    //弹窗
    public FullScreenDialog dialog;
    /**
     * Null until the dialog's onBind runs; every method that touches dialog controls depends on
     * it.
     */
    public PropertyServiceEvaluateDialogBinding binding;
    //Presenter
    public PunitFeedbackPresenter presenter;
    //满意度评价内容
    public PunitServiceEvaluate evaluate;

    public PunitServiceEvaluateView(AppCompatActivity activity) {
        this.activity = activity;
        initView();
        // Passes this view as the contract, so results come back through showEvaluate and the
        // submit callbacks.
        presenter = new PunitFeedbackPresenter(this.activity, this);
    }

    @Override
    public void showWarning(String msg) {

    }

    @Override
    public void showEvaluate(PunitServiceEvaluate feedbackInfo) {
        // A null result hides the entry view through updateEvaluateVisibility.
        this.evaluate = feedbackInfo;
        updateEvaluateVisibility();
    }

    @Override
    public void showSubmitError(String msg) {
        WaitDialogHelper.showError(msg);
    }

    @Override
    public void showSubmitSuccess(String msg) {
        // A blank message falls back to the default thank-you text.
        if (TimeTextUtil.isBlankText(msg))
            msg = "提交成功，感谢您的支持与配合！";
        WaitDialogHelper.showSuccess(msg);
        if (dialog != null)
            dialog.dismiss();
        // After a successful submit the entry is hidden and the evaluation is requested again; a
        // new result makes it visible again through showEvaluate.
        view.setVisibility(View.GONE);
        User user = App.getInstance().getLoginUser();
        if (user != null)
            presenter.getPunitFeedbackInfo(user.getPunitId(), user.getRuid());
    }

    public final void initView() {
        // Inflated without a parent view; the popup below hosts it.
        view = LayoutInflater.from(activity).inflate(R.layout.property_service_evaluate_view, null);
        view.setOnClickListener(new ShowDialogClickListener(this));
        // Size is the screen minus 100dp in width and 168dp in height, e.g. a 1080px-wide screen
        // at density 3 gives 1080 - 300 = 780px.
        new PopupBuilder().setContext(activity)
                .setWidth(ScreenUtils2.getScreenWidth() - DensityUtils.dp2px(100.0F))
                .setHeight(ScreenUtils2.getScreenHeight() - DensityUtils.dp2px(168.0F))
                .setDismissOnTouchOutside(false)
                .setOffset((int) activity.getResources().getDimension(R.dimen.btn_punit_feedback_size))
                .setContentView(view)
                .show();

    }

    public final void updatePlaybackViewsState() {
        // The record label is always reset. The play and delete layouts are shown while playing
        // but not hidden when stopped, so a stopped state keeps the visibility set by
        // updateRecordViews or delete.
        binding.recordStatus.setText(R.string.audio_record);
        if (AudioPlayer.isPlaying()) {
            binding.playLayout.setVisibility(View.VISIBLE);
            binding.deleteLayout.setVisibility(View.VISIBLE);
            binding.playStatus.setText(R.string.audio_pause);
            binding.playIcon.setImageResource(R.drawable.icon_p_pause);
        } else {
            binding.playStatus.setText(R.string.audio_play);
            binding.playIcon.setImageResource(R.drawable.icon_p_start);
        }
    }

    public final void updateEvaluateVisibility() {
        if (evaluate != null)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public final void updateRecordViews() {
        // Shows the play and delete controls only when a recording exists. Otherwise it hides them
        // and restores the record label, as after a cancelled recording.
        if (audioFile != null) {
            binding.playLayout.setVisibility(View.VISIBLE);
            binding.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            binding.playLayout.setVisibility(View.GONE);
            binding.deleteLayout.setVisibility(View.GONE);
            binding.recordStatus.setText(R.string.audio_record);
        }
    }

    public void release() {
        // Also works if the dialog was never opened, because the timer stays null until onBind.
        if (countdownTimer != null && countdownTimer.isRunning())
            countdownTimer.cancel();
        if (presenter != null)
            presenter.detachView();
    }

    public void loadEvaluate() {
        User user = App.getInstance().getLoginUser();
        // Without a logged-in user nothing is requested and the entry keeps its current state.
        if (user == null)
            return;
        presenter.getPunitFeedbackInfo(user.getPunitId(), user.getRuid());
    }

    /**
     * 展示反馈弹窗
     */
    public void showDialog() {
        // Without a loaded evaluation the dialog has no title or id to submit against, so the tap
        // is ignored.
        if (evaluate == null)
            return;
        if (AudioPlayer.isPlaying())
            AudioPlayer.stop();
        // The holder rebinds the layout on every show, replacing binding and countdownTimer. On
        // dismiss, a running countdown is cancelled and playback is stopped so neither continues
        // behind the closed dialog.
        dialog = FullScreenDialog.show(new EvaluateDialogHolder(this, R.layout.property_service_evaluate_dialog))
                .setBackgroundColorRes(com.meltevel.web.R.color.white)
                .setDialogLifecycleCallback(new DialogLifecycleCallback<FullScreenDialog>() {
                    @Override
                    public void onDismiss(FullScreenDialog dialog) {
                        super.onDismiss(dialog);
                        if (countdownTimer != null && countdownTimer.isRunning())
                            countdownTimer.cancel();
                        if (AudioPlayer.isPlaying())
                            AudioPlayer.stop();
                    }
                });
    }

    /**
     * Receives the countdown timer's recording events and mirrors them in the status label and the
     * recording fields.
     */
    public class RecordCallback implements CountdownTimer.TimerListener {
        @Override
        public void onTick(long elapsedTime) {
            // Shows the time remaining out of 60, e.g. after 15 elapsed the label reads 45s;
            // onRecordFinish later overwrites this with the timer's own count.
            audioDuration = 60 - elapsedTime;
            binding.recordStatus.setText(audioDuration + "s");
        }

        @Override
        public void onRecordStart() {
            binding.playLayout.setVisibility(View.VISIBLE);
            binding.deleteLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRecordFinish(File audioFile, long timeCount) {
            // The finished file and count become what commit sends.
            PunitServiceEvaluateView.this.audioFile = audioFile;
            PunitServiceEvaluateView.this.audioDuration = timeCount;
        }

        @Override
        public void onRecordCancel() {
            // Clears any recording and hides its controls through updateRecordViews.
            audioFile = null;
            audioDuration = 0;
            updateRecordViews();
        }
    }

    public class PunitFeedbackClickListener implements View.OnClickListener {

        /**
         * Play always reads this fixed file name in the voice cache directory; it is computed once
         * per listener, and onBind creates a new listener for each dialog.
         */
        public String audioPath = CacheManager.getVoiceCacheDir(activity).getAbsolutePath() + "/workSound.wav";

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.play:
                    // Toggle: when idle, any leftover player is stopped and the file plays from
                    // the start; while playing, playback pauses.
                    countdownTimer.reset();
                    if (!AudioPlayer.isPlaying()) {
                        AudioPlayer.stop();
                        AudioPlayer.play(audioPath, new PlaybackCompletionListener(PunitServiceEvaluateView.this));
                    } else
                        AudioPlayer.pause();
                    updatePlaybackViewsState();
                    break;
                case R.id.record:
                    // A running countdown is cancelled before start, so another tap begins a fresh
                    // take.
                    if (countdownTimer != null && countdownTimer.isRunning())
                        countdownTimer.cancel();
                    countdownTimer.start();
                    updatePlaybackViewsState();
                    break;
                case R.id.delete: {
                    if (AudioPlayer.isPlaying())
                        AudioPlayer.stop();
                    if (countdownTimer != null && countdownTimer.isRunning())
                        countdownTimer.cancel();
                    // Same clearing as onRecordCancel, done inline, so a later commit sends no
                    // voice note.
                    audioFile = null;
                    audioDuration = 0;
                    binding.playLayout.setVisibility(View.GONE);
                    binding.deleteLayout.setVisibility(View.GONE);
                    binding.recordStatus.setText(R.string.audio_record);
                    break;
                }
                case R.id.commit: {
                    // Recording is reset and playback stopped before the form is read.
                    countdownTimer.reset();
                    if (AudioPlayer.isPlaying())
                        AudioPlayer.stop();
                    User user = App.getInstance().getLoginUser();
                    if (user == null)
                        return;
                    // The score is the rating bar's count, the content may be empty, and audioFile
                    // may be null.
                    int score = binding.scoreBar.getCount();
                    String content = binding.contentEdit.getText().toString();
                    // Paired with the success or error message that the submit callbacks show.
                    WaitDialogHelper.showWait("提交中...");
                    presenter.addPunitFeedback(user.getPunitId(), user.getRuid(), evaluate.getId(), score, content, audioFile, audioDuration);
                    break;
                }
            }
        }
    }
}
