/*
 * Handles taps on the detail screen's bottom operation button. With more than one server-supplied
 * button it opens the operation list dialog. With exactly one, it acts at once on that button's
 * key: it cancels the job, opens the rating dialog, or routes to the payment page with the stored
 * pay URL. A null or empty list, or an unknown key, does nothing.
 */
package com.syvofen.tenet.module.worklist;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class BottomButtonClickListener implements View.OnClickListener {
    private final WorkDetailActivity activity;

    public BottomButtonClickListener(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getBtnList() != null && activity.getBtnList().size() > 1) {
            activity.showOpDialog();
        } else if (activity.getBtnList() != null && activity.getBtnList().size() == 1) {
            switch (activity.getBtnList().get(0).getKey()) {
                case "JOB_BTN_CANCEL":
                    // do cancel
                    activity.getFeePresenter().cancelJob(activity.getJobId(), activity.getPunitId(), "");
                    break;
                case "JOB_BTN_EVALUATE":
                    activity.showEvaluateDialogFor();
                    activity.bt_op.setVisibility(View.GONE);
                    break;
                case "JOB_BTN_PAY":
                    //进入支付页面
                    ARouter.getInstance().build("/WorkOrder/Charging")
                            .withString("WEB_URL", activity.getPayUrl())
                            .navigation(activity.getActivityInstance());
                    break;
            }
        }
    }
}
