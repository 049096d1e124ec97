/*
 * Holds a merged fee list and a centred, masked CustomDialog that the constructor builds at once.
 * show does nothing when there is no dialog, and dismiss acts only while the dialog is showing.
 */
package app.jaldalor.dialog;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.PunitFee;

import java.util.ArrayList;
import java.util.List;

public class PayTipDialog {
    public AppCompatActivity activity;
    public List<PunitFee> feeList;
    public CustomDialog dialog;

    public PayTipDialog(AppCompatActivity activity, List<PunitFee> punitFeeList, List<PunitFee> punitScoreList) {
        this.activity = activity;
        // Score entries go first, then fee entries, and a null list is skipped, so two nulls give
        // an empty list. Example: two scores and three fees give five rows, with the scores on
        // top.
        this.feeList = new ArrayList<>();
        if (punitScoreList != null) {
            feeList.addAll(punitScoreList);
        }
        if (punitFeeList != null) {
            feeList.addAll(punitFeeList);
        }
        buildDialog();
    }

    public final void buildDialog() {
        dialog = CustomDialog.build(new PayTipConverter(this, R.layout.pay_tip_layout_main))
                .setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#8D000000"));
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShow()) {
                dialog.dismiss();
            }
        }
    }
}
