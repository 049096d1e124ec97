/*
 * Lists membership applications page by page and lets each row call the applicant, open the edit
 * screen, withdraw the application or send a reminder. requestList sets the loading flag and asks
 * the audit-list presenter for the current page. The presenter answers through showAuditList or
 * showError, which read refreshState to decide whether to replace or append data and which gesture
 * to close, then clear the flag. The initial load, pull-to-refresh, load-more, a successful
 * withdraw and the MEMBER_REG_LIST_REFRESH event each set page and refreshState before calling
 * requestList. EventBus registration lasts from initView to onDestroy.
 */
package com.syvofen.tenet.module.memberReg.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.module.memberReg.adapter.MemberRegListAdapter;
import member.audit.contract.MemberAuditListPresenter;
import member.audit.contract.MemberAuditListView;
import member.audit.presenter.MemberAuditListPresenterImpl;
import com.syvofen.tenet.view.RecycleViewDivider;
import app.main.core.widget.TitleBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.dialog.DialogFactory;
import app.util2.IntentUtils;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间申请记录
 */
@Route(path = "/MemberRegister/List")
public class MemberRegListActivity extends BaseActivity implements MemberAuditListView {

    private TitleBar titleBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MemberRegListAdapter listAdapter;
    /**
     * Records which kind of request is in flight; it is set before each requestList and read by
     * the result callbacks.
     */
    private RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * A one-based page number; load-more increments it before requesting, and showError decrements
     * it again when a load-more fails.
     */
    private int page = 1;
    /**
     * True from requestList until a result or error callback arrives; refresh and load-more
     * gestures are refused while it is set.
     */
    private boolean loading = false;
    private MemberAuditListPresenter presenter;

    @Override
    public void showAuditList(List<MemberApplyBean> list) {
        // A null result is treated as an empty page.
        if (list == null) list = new ArrayList<>();

        switch (refreshState) {
            case INIT:
                // INIT replaces the data and sets the empty view, which then shows whenever the
                // list has no rows.
                listAdapter.setNewData(list);
                listAdapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                listAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page in MORE mode marks the end, so the footer switches to no-more-data
                // instead of appending.
                if (list.size() > 0) {
                    listAdapter.addData(list);
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // Load-more stays on after any MORE result and after a non-empty first page or refresh,
        // while an empty INIT or REFRESH turns it off. For example, a refresh returning 0 items
        // disables paging until a later load returns rows.
        if (refreshState == RefreshStateEm.MORE || list.size() != 0) {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        }

        loading = false;
    }

    @Override
    public void showRejectSuccess(String msg) {
        showErrorToast2("已通知审核人员，请耐心等待");
    }

    @Override
    public void showRejectError(String msg) {
        showToast4(msg);
    }

    @Override
    public void showApproveSuccess(String msg) {
        showErrorToast2("撤销成功");
        // A successful withdraw reloads from page 1 in INIT mode so the row's new status is shown;
        // unlike the first load, init is passed as false.
        page = 1;
        refreshState = RefreshStateEm.INIT;
        requestList(false);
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
    public void showError(String msg) {
        showToast4(msg);
        loading = false;
        // REFRESH and MORE close their gesture as failed, and MORE also undoes the page increment.
        // For example, a failed request for page 3 leaves page at 2, so the next load-more asks
        // for page 3 again. INIT has no gesture to close.
        switch (refreshState) {
            case REFRESH : mRefreshLayout.finishRefresh(false);break;
            case MORE : page -= 1; mRefreshLayout.finishLoadMore(false);break;
        }
    }

    @Override
    public void showMessage(String msg) {
        this.showWarningToast(msg);
    }

    @Override
    public void initEvent() {
        presenter = new MemberAuditListPresenterImpl(this);
        page = 1;
        refreshState = RefreshStateEm.INIT;
        // Only this first load passes true to the presenter; every later request passes false.
        requestList(true);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.memberreg_activity_list);
    }

    @Override
    public void initView() {
        this.titleBar = new TitleBar(this);
        this.titleBar
                .setLeftIcon(R.mipmap.back)
                .setTitle("房屋申请记录")
                .setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // Registered here and unregistered in onDestroy, so the refresh event reaches this page
        // from initView until it is destroyed.
        EventBus.getDefault().register(this);

        //Refresh
        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A gesture started while a request is running is finished as failed and changes
                // neither page nor state.
                if (loading) {
                    mRefreshLayout.finishRefresh(false);
                    return;
                }
                page = 1;
                refreshState = RefreshStateEm.REFRESH;
                requestList(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (loading) {
                    mRefreshLayout.finishLoadMore(false);
                    return;
                }
                page += 1;
                refreshState = RefreshStateEm.MORE;
                requestList(false);
            }
        });
        //RV
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this.getActivityInstance(), 0, R.drawable.divider_transparent));
        mRecyclerView.setItemAnimator(null);
        //adapter
        listAdapter = new MemberRegListAdapter(new ArrayList<MemberApplyBean>());
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean; every branch below reads its punitId, id or mobile
                // number.
                final MemberApplyBean item = (MemberApplyBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btnCall:
                        startActivity(IntentUtils.getDialIntent(item.getMobile()));
                        break;
                    case R.id.btnDetail:
                        // The mode is 1 unless the status is 2. For a status-2 row it is 2 when
                        // the logged-in user's mobile matches the row's mobile and 4 otherwise,
                        // e.g. a status-2 row submitted from another number opens in mode 4.
                        ARouter.getInstance().build("/Common/MemberEdit")
                                .withString("punitId", item.getPunitId())
                                .withInt("id", (int) item.getId())
                                .withInt("mode", item.getStatus() == 2 ?
                                        (StringUtils2.isEqual(App.getInstance().getLoginUser().getMobile(),item.getMobile()) ?
                                                2 :
                                                4) : 1
                                )
                                .navigation(MemberRegListActivity.this.getActivityInstance());
                        break;
                    case R.id.btnCancel:
                        DialogFactory.showConfirmDialog(MemberRegListActivity.this.getAppCompatActivity(), "撤销审核", "是否要撤销？", "确定", "取消")
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog dialog, View view) {
                                        // The withdraw runs only after confirmation, and a success
                                        // reloads the list through showApproveSuccess.
                                        presenter.cancelApply(item.getPunitId(), (int) item.getId());
                                        return false;
                                    }
                                });
                        break;
                    case R.id.btnRemindCheck:
                        presenter.remindApply(item.getPunitId(), (int) item.getId());
                        break;
                }
            }
        });
        listAdapter.bindToRecyclerView(mRecyclerView);
        // Load-more starts disabled; showAuditList turns it on once a page with rows arrives.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case MEMBER_REG_LIST_REFRESH:
                // This event, which the detail page posts after a withdraw or remind, resets to
                // page 1 in INIT mode and replaces the list contents.
                page = 1;
                refreshState = RefreshStateEm.INIT;
                requestList(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*private*/

    private void requestList(boolean init) {
        loading = true;
        presenter.loadAuditList(init, page);
    }

    @Override
    public Context getContextInstance() {
        return this;
    }
}
