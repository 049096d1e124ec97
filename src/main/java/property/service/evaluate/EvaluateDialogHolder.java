/*
 * Binds the full-screen evaluation dialog's layout when DialogX inflates it. onBind stores the
 * view binding and a new countdown timer on the shared PunitServiceEvaluateView, so its other
 * methods and listeners can reach the controls. One PunitFeedbackClickListener serves the play,
 * record, delete and commit icons and tells them apart by view id.
 */
package property.service.evaluate;

import android.view.View;

import com.syvofen.tenet.databinding.PropertyServiceEvaluateDialogBinding;

import com.kongzue.dialogx.dialogs.FullScreenDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import app.client.core.util.media.CountdownTimer;
import app.util2.ViewUtils;

public class EvaluateDialogHolder extends OnBindView<FullScreenDialog> {

    public final PunitServiceEvaluateView evaluateView;

    public EvaluateDialogHolder(PunitServiceEvaluateView evaluateView, int layoutId) {
        super(layoutId);
        this.evaluateView = evaluateView;
    }

    @Override
    public void onBind(FullScreenDialog dialog, View rootView) {
        evaluateView.binding = PropertyServiceEvaluateDialogBinding.bind(rootView);
        ViewUtils.applyDebounce(evaluateView.binding.commitButton);

        // Recreated on every bind, so each opening of the dialog gets its own timer, with a limit
        // of 60, wired to the view's RecordCallback.
        evaluateView.countdownTimer = new CountdownTimer(evaluateView.activity, 60L, evaluateView.new RecordCallback());
        PunitServiceEvaluateView.PunitFeedbackClickListener listener = evaluateView.new PunitFeedbackClickListener();
        evaluateView.binding.playIcon.setOnClickListener(listener);
        evaluateView.binding.recordIcon.setOnClickListener(listener);
        evaluateView.binding.deleteIcon.setOnClickListener(listener);
        evaluateView.binding.commitButton.setOnClickListener(listener);

        // Reads the evaluation's title, so evaluate must already be set; showDialog returns early
        // when it is null.
        evaluateView.binding.titleText.setText(evaluateView.evaluate.getTitle());
        evaluateView.binding.cancelButton.setOnClickListener(new DismissClickListener(this));
        evaluateView.binding.selectButton.setOnClickListener(new DetailClickListener(this));
    }
}
