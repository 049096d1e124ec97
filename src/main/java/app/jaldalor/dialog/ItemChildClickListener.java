/*
 * Handles taps inside a pay tip list row. A tap on the row container opens the matching fee screen
 * through ARouter and then closes the owning dialog; taps on other child views are ignored.
 */
package app.jaldalor.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.property.PunitFee;

import com.alibaba.android.arouter.launcher.ARouter;

public class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final PayTipConverter payTipConverter;

    public ItemChildClickListener(PayTipConverter payTipConverter) {
        this.payTipConverter = payTipConverter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds PunitFee items, so the row at this position is cast directly.
        PunitFee punitFee = (PunitFee) adapter.getItem(position);
        if (view.getId() == R.id.item_container) {
            if (punitFee.isPropertyFee()) {
                ARouter.getInstance().build("/PropertyFee/Fee3").withSerializable("punitFee", punitFee)
                        .navigation();
            } else if (punitFee.isJobFee()) {
                ARouter.getInstance().build("/WorkOrder/JobDetail")
                        .withString("jobId", String.valueOf(punitFee.getJobId())).navigation();
            }
            // Runs for every container tap, even when the fee is neither kind and nothing was
            // opened.
            payTipConverter.payTipDialog.dismiss();
        }
    }
}
