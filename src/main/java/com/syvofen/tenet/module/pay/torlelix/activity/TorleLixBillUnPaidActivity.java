/*
 * Shows the current user's unpaid bills as a paged list with pull-to-refresh and load-more.
 * initEvent creates the presenter and asks for page 1. The refresh and load-more listeners, and
 * onResume after a bill was opened, request pages with refreshState set to REFRESH or MORE. The
 * presenter answers through showBills or onFailure, which read refreshState to choose how to apply
 * the data or undo the page change. pageIndex, pageBeforeRefresh, refreshState and loading are
 * shared by all of these paths.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.TorleLixBillBean;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.module.pay.torlelix.adapter.TorleLixBillUnPaidAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.torlelix.contract.PunitBillListPresenter;
import app.torlelix.contract.PunitBillListView;
import app.torlelix.presenter.PunitBillListPresenterImpl;
import app.route.WebRouter;
import app.util.TimeTextUtil;
import app.main.core.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/PropertyFee/BillHistoryUnPaid")
public class TorleLixBillUnPaidActivity extends BaseActivity implements PunitBillListView {

    @Autowired(name = "punitId")
    public String punitId;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public TitleBar titleBar;
    public TorleLixBillUnPaidAdapter adapter;
    /**
     * Decides how showBills applies data and how onFailure rolls back: INIT on the first load,
     * REFRESH for page 1 reloads, MORE for appended pages.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int pageIndex = 1;
    /**
     * Saved before a refresh resets pageIndex to 1, so a failed refresh can put the old page back.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Both listeners skip a request while this is true; showBills and onFailure set it back to
     * false.
     */
    public boolean loading = false;
    public PunitBillListPresenter presenter;
    /**
     * Set when a bill is opened in the web view, so that returning to this screen reloads the
     * list.
     */
    public boolean reloadOnResume = false;

    @Override
    public void hideLoading() {
        dismissToasts();
    }

    @Override
    public void showLoadingMessage(String msg) {
        showWarningToast(msg);
    }

    @Override
    public void initEvent() {
        // With no punitId from the route, the logged-in user's punit is used.
        if (TimeTextUtil.isBlankText(punitId)) {
            punitId = App.getInstance().getLoginUser().getPunitId();
        }

        presenter = new PunitBillListPresenterImpl(this, this);
        presenter.loadPunitBills(punitId, pageIndex, "0", true);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_prop_fee_bill_unpaid);

    }

    @Override
    public void initView() {
        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("未缴账单").setOnLeftClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();

        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // If the user is on page 3 and the refresh fails, onFailure sets pageIndex
                    // back to 3.
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    presenter.loadPunitBills(punitId, pageIndex, "0", false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is advanced before the request; for example, 2 becomes 3, and
                    // onFailure brings it back to 2 if the load fails.
                    pageIndex++;
                    refreshState = RefreshStateEm.MORE;
                    presenter.loadPunitBills(punitId, pageIndex, "0", false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });


        adapter = new TorleLixBillUnPaidAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llContainer) {
                    TorleLixBillBean.Bill item = (TorleLixBillBean.Bill) adapter.getItem(position);
                    // The bill's url is opened through WebRouter.appendRuid, and the list is
                    // reloaded when this screen resumes.
                    WebRouter.openUrl(WebRouter.appendRuid(item.url));
                    reloadOnResume = true;
                }
            }
        });

        //设置管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        adapter.bindToRecyclerView(mRecyclerView);
        // Load-more stays off until showBills gets a non-empty first page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void onFailure(String msg) {
        showToast4(msg);
        loading = false;
        // INIT has no pending refresh or load-more to finish, so only the flag and toast apply.
        switch (refreshState) {
            case INIT:
                break;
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 as a refresh and posts CHECK_ARREARS so other listeners can recheck
        // arrears; the flag is cleared, so this reload happens once per opened bill.
        if (reloadOnResume) {
            pageBeforeRefresh = pageIndex;
            pageIndex = 1;
            refreshState = RefreshStateEm.REFRESH;
            presenter.loadPunitBills(punitId, pageIndex, "0", false);
            reloadOnResume = false;
            EventBus.getDefault().post(new BaseEvent(BaseEventType.CHECK_ARREARS));
        }
    }

    @Override
    public void showBills(TorleLixBillBean plist) {
        List<TorleLixBillBean.Bill> data = plist.data;
        // A missing list is treated as empty, so the size checks below do not hit null.
        if (data == null) {
            data = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(data);
                // The empty view is set only on the first load, so an empty result shows the
                // placeholder layout.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(data);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                if (data.size() > 0) {
                    adapter.addData(data);
                    mRefreshLayout.finishLoadMore();
                } else {
                    // An empty extra page means the end was reached, so the footer switches to its
                    // no-more-data state.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Load-more is turned off only when a first load or refresh returns nothing; for example,
        // a refresh with 0 bills disables it, while 5 bills or any MORE result enable it.
        if (refreshState != RefreshStateEm.MORE && data.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }
}
