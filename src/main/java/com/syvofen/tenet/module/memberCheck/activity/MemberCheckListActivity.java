/*
 * Shows a paged list of member applications for the punitId and burId it is launched with. The
 * user can pull to refresh, load further pages, call the applicant, accept or refuse an entry, or
 * open its edit screen. Each load goes through loadData to the presenter, and the callbacks
 * showApplyList and showError read the shared refreshState, pageIndex and pageBeforeRefresh to
 * decide how to update the adapter and end the gesture. initView has to run before initEvent,
 * because the reply to the first load uses the adapter and refresh layout that initView creates.
 */
package com.syvofen.tenet.module.memberCheck.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.module.memberCheck.adapter.MemberCheckListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.dialog.DialogFactory;
import app.listener.StringSelectListener;
import app.util2.IntentUtils;
import member.apply.contract.MemberApplyListPresenter;
import member.apply.contract.MemberApplyListView;
import member.apply.presenter.MemberApplyListPresenterImpl;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/MemberCheck/List")
public class MemberCheckListActivity extends BaseActivity implements MemberApplyListView {
    @Autowired(name = "punitId")
    public String punitId;
    @Autowired(name = "burId")
    public String burId;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public TitleBar2 titleBar;

    public MemberCheckListAdapter adapter;

    public MemberApplyListPresenter presenter;

    /**
     * Tells the callbacks which kind of load is in flight: INIT for the first load or a full
     * reload, REFRESH for pull-to-refresh, MORE for the next page. It is not reset after a reply.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int pageIndex = 1;
    /**
     * Page reached before a refresh reset pageIndex to 1, kept so that a failed refresh can return
     * to it.
     */
    private int pageBeforeRefresh = 1;

    /**
     * The refresh and load-more listeners start a request only while this is false; both callbacks
     * set it back to false.
     */
    public boolean requesting = false;

    /**
     * Undoes the page change made by the gesture that failed. A refresh from page 3 sets
     * pageBeforeRefresh to 3 and pageIndex to 1, and an error puts pageIndex back to 3. A
     * load-more from page 2 to 3 drops back to 2. An INIT failure only shows the message.
     */
    @Override
    public void showError(String msg) {
        showToast4(msg);
        requesting = false;
        switch (refreshState) {
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageIndex--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    /**
     * Applies a page of results according to refreshState; a null list is treated as empty.
     */
    @Override
    public void showApplyList(List<MemberApplyBean> listApply) {
        if (listApply == null) {
            listApply = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(listApply);
                // INIT clears any earlier no-more-data state, so paging can start over after a
                // reload.
                mRefreshLayout.resetNoMoreData();
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(listApply);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty MORE page marks the end of the list instead of appending anything.
                if (listApply.size() > 0) {
                    adapter.addData(listApply);
                    mRefreshLayout.finishLoadMore();
                }
                else mRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
        //当不是加载更多的请求且加载为空的时候
        if ((refreshState != RefreshStateEm.MORE)
                && listApply.size() == 0) {
            //不加载更多，不刷新
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(false);
        } else {
            //允许加载更多和刷新
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableRefresh(true);
        }
        requesting = false;
    }

    /**
     * After any successful audit, whatever isPass is, the list reloads from page 1 as an INIT load
     * so it reflects the new result.
     */
    @Override
    public void showAuditSuccess(boolean isPass, String msg) {
        showToast4(msg);
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        loadData(false);
        // 更新房屋详情中的关联会员列表页面
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
    }

    @Override
    public void showAuditFailure(boolean isPass, String msg) {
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
        setContentView(R.layout.memberreg_activity_list);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();

        // Registered here and unregistered in onDestroy, so onBaseEvent gets reload events for the
        // whole life of the screen.
        EventBus.getDefault().register(this);

        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh that arrives while a request is running is ended as failed rather than
                // queued.
                if (!requesting) {
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    loadData(false);
                } else mRefreshLayout.finishRefresh(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!requesting) {
                    // pageIndex moves forward before the request is sent; showError steps it back
                    // if the page fails.
                    pageIndex++;
                    refreshState = RefreshStateEm.MORE;
                    loadData(false);
                } else mRefreshLayout.finishLoadMore(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivityInstance(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));
        mRecyclerView.setItemAnimator(null);
        adapter = new MemberCheckListAdapter(new ArrayList<MemberApplyBean>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ids handled here are the ones the adapter registers as child clicks in
                // convert; position selects the row's MemberApplyBean.
                final MemberApplyBean item = (MemberApplyBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btnCall:
                        startActivity(IntentUtils.getDialIntent(item.getMobile()));
                        break;
                    case R.id.btnAccept:
                    case R.id.btnRefuse:
                        // Accept and refuse share one path; the id of the pressed button decides
                        // the accept flag passed to the dialog.
                        final boolean accept = view.getId()==R.id.btnAccept;
                        showAuditDialog(accept, item.getId());
                        break;
                    case R.id.llContainer:
                        ARouter.getInstance().build("/Common/MemberEdit")
                                .withString("punitId", item.getPunitId())
                                .withInt("id", (int) item.getId())
                                .withInt("mode", item.getStatus() == 0 ? 3 : 1)
                                .navigation(getActivityInstance());
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);
        // Both gestures stay off until showApplyList turns them on after the first non-empty
        // reply.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initEvent() {
        // The presenter exists only from here on, so loadData and showAuditDialog must not run
        // before this method.
        presenter = new MemberApplyListPresenterImpl(this);
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        loadData(true);
    }

    /**
     * Delivered on the main thread. Only MEMBER_CHECK_LIST_REFRESH is handled: it reloads page 1
     * as INIT without a progress indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent eventBus) {
        switch (eventBus.getType()) {
            case MEMBER_CHECK_LIST_REFRESH:
                pageIndex = 1;
                refreshState = RefreshStateEm.INIT;
                loadData(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null if the screen is destroyed before initEvent ran.
        if (presenter != null) presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    // 弹出审核意见输入框，确认后提交审核结果
    public final void showAuditDialog(final boolean accept, final long id) {
        String text = "";
        if(accept)text = "";
        // The text entered is passed to the presenter as the audit remark, together with the
        // accept flag and the id cast to int.
        DialogFactory.showInputDialog(getAppCompatActivity(), text, false, "", new StringSelectListener() {
            @Override
            public void onStringSelected(String value) {
                presenter.submitAudit(accept, (int) id, value);
            }
        });
    }

    /**
     * Requests page pageIndex for punitId and burId. The callbacks assume pageIndex and
     * refreshState were already set for this request, as each caller here does first.
     */
    public final void loadData(boolean showProgress) {
        presenter.loadApplyList(punitId, burId, showProgress, pageIndex);
    }
}
