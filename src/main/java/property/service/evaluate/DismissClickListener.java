/*
 * Closes the evaluation dialog on a cancel tap, using the dialog stored on the shared view.
 */
package property.service.evaluate;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final EvaluateDialogHolder holder;

    public DismissClickListener(EvaluateDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.evaluateView.dialog.dismiss();
    }
}
