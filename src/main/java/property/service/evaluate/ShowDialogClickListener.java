/*
 * Opens the evaluation dialog when the floating entry view is tapped; showDialog ignores the tap
 * until an evaluation is loaded.
 */
package property.service.evaluate;

import android.view.View;

public class ShowDialogClickListener implements View.OnClickListener {

    public final PunitServiceEvaluateView evaluateView;

    public ShowDialogClickListener(PunitServiceEvaluateView evaluateView) {
        this.evaluateView = evaluateView;
    }

    @Override
    public void onClick(View view) {
        evaluateView.showDialog();
    }
}
