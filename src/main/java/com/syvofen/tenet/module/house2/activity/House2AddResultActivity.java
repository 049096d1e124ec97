/*
 * Shows the outcome of a house submission, chosen by the status extra, and routes the confirm
 * button to match. initEvent closes the screen at once when status is 0; otherwise showStatus sets
 * the image and texts. onViewClicked then uses the same status values to open the member register
 * list, open the registration form with the ids, or just close.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;

import app.widget.TitleBar2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/House2/AddResult")
public class House2AddResultActivity extends BaseActivity {

    public TitleBar2 titleBar;

    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.status)
    public TextView mStatusText;
    @BindView(R.id.message)
    public TextView mMessageText;
    @BindView(R.id.confirm)
    public TextView mConfirmText;

    /**
     * 0 is also the value when the extra is missing; only 94, 95, 1 and -1 get their own image,
     * texts and button action.
     */
    @Autowired(name = "status")
    public int status;
    @Autowired(name = "punitId")
    public String punitId;
    @Autowired(name = "buId")
    public String buId;
    @Autowired(name = "burId")
    public String burId;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_house2_add_result);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitleText("提交结果").setLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
    }

    @Override
    public void initEvent() {
        // The return keeps showStatus from running on an activity that is already finishing.
        if (status == 0) {
            finish();
            return;
        }
        showStatus();
    }

    /**
     * 94 and 95 use the failure image. 1 and -1 use the success image with identical texts,
     * differing only in the button label. Any other non-zero status leaves the layout's own image
     * and texts.
     */
    public final void showStatus() {
        if (status == 94) {
            mImage.setImageResource(R.mipmap.open_failure);
            mStatusText.setText("待审核");
            mMessageText.setText("您申请的住所物业正在审核中，请耐心等待");
            mConfirmText.setText("申请进度");
        } else if (status == 95) {
            mImage.setImageResource(R.mipmap.open_failure);
            mStatusText.setText("未登记");
            mMessageText.setText("您申请的住所未登记，请登记信息以便物业核对信息");
            mConfirmText.setText("登记信息");
        } else if (status == 1) {
            mImage.setImageResource(R.mipmap.stairs_success);
            mStatusText.setText("登记成功");
            mMessageText.setText("请稍等，物业管理处会尽快审核并通知您");
            mConfirmText.setText("申请进度");
        } else if (status == -1) {
            mImage.setImageResource(R.mipmap.stairs_success);
            mStatusText.setText("登记成功");
            mMessageText.setText("请稍等，物业管理处会尽快审核并通知您");
            mConfirmText.setText("关闭");
        }
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // Any status not matched here makes the button do nothing.
        if (status == 94 || status == 1) {
            ARouter.getInstance().build("/MemberRegister/List").navigation(getActivityInstance());
            finish();
        } else if (status == 95){
            EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_LIST_REFRESH));
            ARouter.getInstance()
                    .build("/House2/RegisterMember")
                    .withString("punitId", punitId)
                    .withString("buId", buId)
                    .withString("burId", burId)
                    .navigation(getActivityInstance());
        }else if (status==-1){
            finish();
        }
    }

}
