/*
 * Shows the screen reached after a repair request is submitted: a title bar whose back arrow only
 * closes the screen, and a confirm button that opens the work-order list route.
 */
package com.syvofen.tenet.module.property.activity.workOrder;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.widget.TitleBar2;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;

/**
 * <p>
 * des:报修成功
 */
@Route(path = "/WorkOrder/CommitResult")
public class WorkOrderCommitResultActivity extends BaseActivity {

    public TitleBar2 titleBar;

    @Override
    public void initParams() {
        setContentView(R.layout.workorder_activity_commit_result);
    }

    @Override
    public void initView() {
        (titleBar = new TitleBar2(this))
                .setLeftImage(R.mipmap.back)
                .setTitle("提交结果")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // The list is opened before finish so navigation still has this activity as its context;
        // finish then drops this result screen, so going back from the list does not return here.
        ARouter.getInstance().build("/WorkOrder/List").navigation(getActivityInstance());
        finish();
    }

    @Override
    public void initEvent() {

    }
}
