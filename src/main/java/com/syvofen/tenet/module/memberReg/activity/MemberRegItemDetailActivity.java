/*
 * Shows one membership application and lets the user call the applicant, open the edit screen,
 * withdraw it or send a reminder. The presenter loads the application using the punitId and
 * applyId read from the launch Intent. initEvent creates the presenter and starts the load. The
 * presenter then drives the page through the loading, error and showDetail callbacks, and
 * showDetail stores the bean and hands it to bindMemberInfo. Withdraw and remind results post
 * MEMBER_REG_LIST_REFRESH, and onBaseEvent answers that event by loading the detail again. Every
 * button depends on the stored memberApply, so nothing on the page acts until a load has
 * succeeded.
 */
package com.syvofen.tenet.module.memberReg.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import member.audit.contract.MemberAuditDetailPresenter;
import member.audit.contract.MemberAuditDetailView;
import member.audit.presenter.MemberAuditDetailPresenterImpl;
import app.util.TimeTextUtil;
import com.syvofen.tenet.view.progress.DotProgressBar;
import app.main.core.widget.TitleBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.dialog.DialogFactory;
import app.util2.IntentUtils;
import app.util2.ViewUtils;
import app.util2.StringUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请审核详情页
 */
@Route(path = "/MemberRegister/ItemDetail")
public class MemberRegItemDetailActivity extends BaseActivity implements MemberAuditDetailView {

    /**
     * Filled from the "punitId" extra; both routed fields stay non-private so the injector can
     * assign them directly.
     */
    @Autowired(name = "punitId")
    String punitId; //单位id
    /**
     * Filled from the int "id" extra, and left at 0 when that extra is absent.
     */
    @Autowired(name = "id")
    int applyId; //申请id

    private MemberAuditDetailPresenter presenter;

    private TitleBar titleBar;

    /**
     * The last bean handed to showDetail; it stays null until a load succeeds, and onViewClicked
     * ignores every tap while it is null.
     */
    private MemberApplyBean memberApply;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.vStateLabel)
    View vStateLabel;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvPunitName)
    TextView tvPunitName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btnCall)
    ImageView btnCall;
    /*remark*/
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    /*Operation*/
    @BindView(R.id.llOperation)
    LinearLayout llOperation;
    @BindView(R.id.btnDetail)
    View btnDetail;
    @BindView(R.id.btnDetailText)
    TextView btnDetailText;
    @BindView(R.id.btnDetailImage)
    ImageView btnDetailImage;
    @BindView(R.id.btnCancel)
    View btnCancel;
    @BindView(R.id.btnRemindCheck)
    View btnRemindCheck;

    /*body*/
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.progressMain)
    DotProgressBar progressMain;

    @Override
    public void showDetail(MemberApplyBean memberApply) {
        this.memberApply = memberApply;
        this.bindMemberInfo();
    }

    @Override
    public void showDetailLoading() {
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        // INVISIBLE rather than GONE hides the content while keeping its layout space, so the page
        // does not jump when the data appears.
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideDetailLoading() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetailError(String msg) {
        showToast4(msg);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        // The content stays hidden after a failure, so an empty or stale layout is not shown under
        // the error toast.
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRejectSuccess(String msg) {
        // The toast says the reviewers have been notified, and the posted event makes subscribers
        // such as the list page and onBaseEvent here reload.
        showErrorToast2("已通知审核人员，请耐心等待");
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_REG_LIST_REFRESH));
    }

    @Override
    public void showRejectError(String msg) {
        showToast4(msg);
    }

    /**
     * The cancel confirmation calls cancelApply, so this is the cancel-success path. It also
     * posts the list refresh.
     */
    @Override
    public void showApproveSuccess(String msg) {
        showErrorToast2("撤销成功");
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_REG_LIST_REFRESH));
    }

    @Override
    public void showApproveError(String msg) {
        showToast4(msg);
    }

    @Override
    public void dismissAll() {
        this.dismissToasts();
    }

    @Override
    public void showMessage(String msg) {
        this.showWarningToast(msg);
    }

    @Override
    public void initEvent() {
        presenter = new MemberAuditDetailPresenterImpl(this);
        // onViewClicked reaches the presenter only after this load has filled memberApply, so a
        // tap never finds the presenter missing.
        presenter.loadDetail(punitId, applyId);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.memberreg_activity_item_detail);
    }

    @Override
    public void initView() {
        this.titleBar = new TitleBar(this);
        this.titleBar
                .setLeftIcon(R.mipmap.back)
                .setTitle("房屋申请详情")
                .setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        //Refresh
        RefreshConfig.initOfScroll(this, mRefreshLayout);
        //press
        ViewUtils.applyClickEffect(btnDetail);
        ViewUtils.applyClickEffect(btnCancel);
        ViewUtils.applyClickEffect(btnRemindCheck);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        // Only MEMBER_REG_LIST_REFRESH is handled; it reloads the same punitId and applyId, so a
        // withdraw or remind done here updates the status and buttons shown.
        switch (event.getType()) {
            case MEMBER_REG_LIST_REFRESH:
                presenter.loadDetail(punitId, applyId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the activity being destroyed before initEvent created the
        // presenter.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @OnClick({R.id.btnCall, R.id.btnDetail, R.id.btnCancel, R.id.btnRemindCheck})
    public void onViewClicked(View view) {
        // Taps before a successful load are ignored, since every branch needs the loaded bean or
        // would act on an application that is not yet shown.
        if (memberApply == null) return;
        switch (view.getId()) {
            case R.id.btnCall:
                startActivity(IntentUtils.getDialIntent(memberApply.getMobile()));
                break;
            case R.id.btnDetail:
                // This button always opens the edit screen in mode 2, whatever the status, whereas
                // the list picks the mode from the status and mobile number.
                ARouter.getInstance().build("/Common/MemberEdit")
                        .withString("punitId", this.punitId)
                        .withInt("id", this.applyId)
                        .withInt("mode", 2)
                        .navigation(this.getActivityInstance());
                break;
            case R.id.btnCancel:
                // cancelApply runs only once the user confirms in this dialog.
                DialogFactory.showConfirmDialog(this.getAppCompatActivity(), "房屋申请", "是否要撤销？", "确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View view) {
                                presenter.cancelApply(MemberRegItemDetailActivity.this.punitId,
                                        MemberRegItemDetailActivity.this.applyId);
                                return false;
                            }
                        });
                break;
            case R.id.btnRemindCheck:
                // Reminders need no confirmation; the request goes straight to the presenter.
                presenter.remindApply(punitId, applyId);
                break;
        }
    }

    /*private*/

    private void bindMemberInfo() {
        // A successful load that returned no bean closes the page after a toast, because nothing
        // here can be drawn without it.
        if (memberApply == null) {
            showToast4("获取失败");
            finish();
            return;
        }
        tvTitle.setText(memberApply.getName());
        tvType.setText(memberApply.getTypeStr());
        // The two name parts are joined with no separator.
        tvHouseName.setText(memberApply.getBuName() + memberApply.getBurName());
        tvPunitName.setText(memberApply.getUnitName());
        tvTime.setText("申请时间：" + TimeTextUtil.formatChineseDateTime(memberApply.getCreateDate()));

        // Status 2 turns the detail button into a green re-edit button; every other status keeps
        // the blue view-details button.
        if (memberApply.getStatus() == 2) {
            btnDetailImage.setImageResource(R.mipmap.ic_member_edit);
            btnDetailText.setText("重新编辑");
            btnDetailText.setTextColor(ContextCompat.getColor(getContextInstance(), R.color.state_green));
        } else {
            btnDetailImage.setImageResource(R.mipmap.ic_member_detail);
            btnDetailText.setText("查看详情");
            btnDetailText.setTextColor(ContextCompat.getColor(getContextInstance(), R.color.state_blue));
        }

        tvState.setText(memberApply.getStatusStr());
        // The status picks the label colours: 0 is normal, 1 green and 2 red, and any other value
        // falls back to normal, e.g. status 5 is drawn like 0.
        if (memberApply.getStatus() == 0) {
            tvState.setTextColor(getResources().getColor(R.color.state_normal));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_normal);
        } else if (memberApply.getStatus() == 1) {
            tvState.setTextColor(getResources().getColor(R.color.state_green));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_green);
        } else if (memberApply.getStatus() == 2) {
            tvState.setTextColor(getResources().getColor(R.color.state_red));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_red);
        } else {
            tvState.setTextColor(getResources().getColor(R.color.state_normal));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_normal);
        }

        // The empty branch also clears the text, so a remark from an earlier load is not left
        // behind when the detail reloads.
        if (!StringUtils2.isEmpty(memberApply.getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("审核意见：" + memberApply.getRemark());
        } else {
            llRemark.setVisibility(View.GONE);
            tvRemark.setText("");
        }

        // The dial button hides when there is no mobile number, so this button never sends an
        // empty number to the dial intent.
        btnCall.setVisibility(StringUtils2.isEmpty(memberApply.getMobile()) ? View.GONE : View.VISIBLE);
        // Only a pending application (status 0) can be withdrawn or reminded, as in the list.
        btnCancel.setVisibility(memberApply.getStatus() == 0 ? View.VISIBLE : View.GONE);
        btnRemindCheck.setVisibility(memberApply.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getContextInstance() {
        return this;
    }
}
