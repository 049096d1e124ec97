/*
 * Shows one member application and lets the auditor accept or refuse it. initParams sets the
 * layout, initView finds the views and registers for EventBus, and initEvent creates the presenter
 * and loads the application identified by punitId and applyId, so views must exist before the
 * presenter calls back. The presenter drives the loading, detail and error callbacks; showDetail
 * stores the bean that the click handlers and bindMemberInfo read. Accept and refuse open a remark
 * dialog whose text goes to submitAudit, and a successful audit posts an event that this activity
 * also receives, which reloads the page. onDestroy releases the presenter and unregisters from
 * EventBus.
 */
package com.syvofen.tenet.module.memberCheck.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.DialogFactory;
import app.listener.StringSelectListener;
import app.util.TimeTextUtil;
import app.util2.IntentUtils;
import app.util2.StringUtils2;
import app.util2.ViewUtils;
import app.widget.TitleBar2;
import member.apply.contract.MemberApplyDetailPresenter;
import member.apply.contract.MemberApplyDetailView;
import member.apply.presenter.MemberApplyDetailPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成员申请审核详情页: one house application that this user audits. While it waits (status 0) it
 * can be accepted or refused with a remark, as in MemberCheckListActivity.
 */
@Route(path = "/MemberCheck/ItemDetail")
public class MemberCheckItemDetailActivity extends BaseActivity implements MemberApplyDetailView {

    /**
     * Passed unchanged to loadDetail and to the edit page; it stays null when the intent has no
     * "punitId" extra.
     */
    @Autowired(name = "punitId")
    public String punitId; //单位id
    /**
     * Stays 0 when the intent has no "id" extra.
     */
    @Autowired(name = "id")
    public int applyId; //申请id

    /**
     * Created in initEvent, so it is null before then, which is why onDestroy checks it.
     */
    public MemberApplyDetailPresenter presenter;

    public TitleBar2 titleBar;

    /**
     * Null until the first showDetail; clicks are ignored while it is null.
     */
    public MemberApplyBean memberApply;

    public SmartRefreshLayout mRefreshLayout;
    public TextView tvTitle;
    public TextView tvType;
    public View vStateLabel;
    public TextView tvState;
    public TextView tvHouseName;
    public TextView tvPunitName;
    public TextView tvTime;
    public ImageView btnCall;
    public TextView tvRemark;
    public LinearLayout llRemark;
    public LinearLayout llOperation;
    public View btnAccept;
    public View btnRefuse;
    public View btnDetail;
    public DotProgressBar progressMain;

    @Override
    public void showDetail(MemberApplyBean memberApply) {
        this.memberApply = memberApply;
        bindMemberInfo();
    }

    @Override
    public void showDetailLoading() {
        // INVISIBLE keeps the content's layout space while the spinner shows on top.
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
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
        // After an error neither the spinner nor the content is visible; in this class only a
        // MEMBER_CHECK_LIST_REFRESH event triggers another load.
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The posted MEMBER_CHECK_LIST_REFRESH reloads the check list and this page.
     */
    @Override
    public void showAuditSuccess(boolean isPass, String msg) {
        showToast4(msg);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_CHECK_LIST_REFRESH));
        // 更新房屋详情中的关联会员列表页面
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
    }

    @Override
    public void showAuditFailure(boolean isPass, String msg) {
        // Only a toast: the detail is not reloaded, so the accept and refuse buttons stay
        // available.
        showToast4(msg);
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showMessage(String msg) {
        showWarningToast(msg);
    }

    @Override
    public void initParams() {
        // The layout must be set here, before initView calls findViewById on it.
        setContentView(R.layout.membercheck_activity_item_detail);
    }

    @Override
    public void initView() {
        // The back icon on the title bar simply finishes this screen.
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("房屋申请详情")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();

        mRefreshLayout = findViewById(R.id.refreshLayout);
        tvTitle = findViewById(R.id.tvTitle);
        tvType = findViewById(R.id.tvType);
        vStateLabel = findViewById(R.id.vStateLabel);
        tvState = findViewById(R.id.tvState);
        tvHouseName = findViewById(R.id.tvHouseName);
        tvPunitName = findViewById(R.id.tvPunitName);
        tvTime = findViewById(R.id.tvTime);
        btnCall = findViewById(R.id.btnCall);
        tvRemark = findViewById(R.id.tvRemark);
        llRemark = findViewById(R.id.llRemark);
        llOperation = findViewById(R.id.llOperation);
        btnAccept = findViewById(R.id.btnAccept);
        btnRefuse = findViewById(R.id.btnRefuse);
        btnDetail = findViewById(R.id.btnDetail);
        progressMain = findViewById(R.id.progressMain);

        // Paired with the unregister in onDestroy; without this, onBaseEvent is never called.
        EventBus.getDefault().register(this);

        RefreshConfig.initOfScroll(this, mRefreshLayout);
        // btnDetail gets only a click effect, while accept and refuse go through setDebouncedClick
        // instead.
        ViewUtils.applyClickEffect(btnDetail);
        ViewUtils.setDebouncedClick(btnAccept);
        ViewUtils.setDebouncedClick(btnRefuse);
        // A single listener serves all four buttons and onViewClicked picks the action by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        btnCall.setOnClickListener(clickListener);
        btnDetail.setOnClickListener(clickListener);
        btnAccept.setOnClickListener(clickListener);
        btnRefuse.setOnClickListener(clickListener);
    }

    @Override
    public void initEvent() {
        presenter = new MemberApplyDetailPresenterImpl(this);
        // Uses the values injected from the intent; with no "id" extra this asks for application
        // 0.
        presenter.loadDetail(punitId, applyId);
    }

    /**
     * Reloads the same application, after an audit made here or on the member edit page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        // Event types other than MEMBER_CHECK_LIST_REFRESH are ignored.
        switch (event.getType()) {
            case MEMBER_CHECK_LIST_REFRESH:
                presenter.loadDetail(punitId, applyId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // EventBus keeps a reference to each registered subscriber, so skipping this would keep
        // the destroyed activity alive and still receiving events.
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        if (memberApply == null) return;
        switch (view.getId()) {
            case R.id.btnCall:
                // btnCall is hidden by bindMemberInfo when the mobile number is empty, so this
                // runs only with a number to dial.
                startActivity(IntentUtils.getDialIntent(memberApply.getMobile()));
                break;
            case R.id.btnDetail:
                // Same modes as the check list: 3 edits a waiting application, 1 only shows it.
                ARouter.getInstance().build("/Common/MemberEdit")
                        .withString("punitId", punitId)
                        .withInt("id", applyId)
                        .withInt("mode", memberApply.getStatus() == 0 ? 3 : 1)
                        .navigation(getActivityInstance());
                break;
            case R.id.btnAccept:
            case R.id.btnRefuse:
                // Both buttons share one dialog, and accept is true only for btnAccept, so a tap
                // on btnRefuse submits a refusal.
                showAuditDialog(view.getId() == R.id.btnAccept);
                break;
        }
    }

    // 弹出审核意见输入框，确认后提交审核结果
    public final void showAuditDialog(final boolean accept) {
        // The text the user confirms becomes the audit remark passed to submitAudit.
        DialogFactory.showInputDialog(getAppCompatActivity(), "", false, "", new StringSelectListener() {
            @Override
            public void onStringSelected(String value) {
                // The audit is sent with applyId from the intent, together with the accept flag
                // and the remark.
                presenter.submitAudit(accept, applyId, value);
            }
        });
    }

    public final void bindMemberInfo() {
        // A null bean closes the screen with a toast rather than showing empty fields.
        if (memberApply == null) {
            showToast4("获取失败");
            finish();
            return;
        }
        tvTitle.setText(memberApply.getPname());
        tvType.setText(memberApply.getTypeStr());
        // The two names are joined with no separator, so "A" and "101" would show as "A101".
        tvHouseName.setText(memberApply.getBuName() + memberApply.getBurName());
        tvPunitName.setText(memberApply.getUnitName());
        tvTime.setText("申请时间：" + TimeTextUtil.formatChineseDateTime(memberApply.getCreateDate()));
        // Accept and refuse are offered only while the application waits (status 0).
        llOperation.setVisibility(memberApply.getStatus() == 0 ? View.VISIBLE : View.GONE);

        // Colour follows status: 1 is green, 2 is red, and any other value, waiting 0 included,
        // uses the normal colour.
        tvState.setText(memberApply.getStatusStr());
        if (memberApply.getStatus() == 1) {
            tvState.setTextColor(ContextCompat.getColor(this, R.color.state_green));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_green);
        } else if (memberApply.getStatus() == 2) {
            tvState.setTextColor(ContextCompat.getColor(this, R.color.state_red));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_red);
        } else {
            tvState.setTextColor(ContextCompat.getColor(this, R.color.state_normal));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_normal);
        }

        // An empty remark hides the row and also clears its text, so a reload never leaves an
        // older remark behind.
        if (!StringUtils2.isEmpty(memberApply.getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("审核意见：" + memberApply.getRemark());
        } else {
            llRemark.setVisibility(View.GONE);
            tvRemark.setText("");
        }

        // The call button shows only when there is a mobile number to dial.
        btnCall.setVisibility(StringUtils2.isEmpty(memberApply.getMobile()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public Context getContextInstance() {
        // Hands the presenter this activity as its Context.
        return this;
    }
}
