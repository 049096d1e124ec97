/*
 * Shows a paged list of door-open records with pull-to-refresh and load-more. initParams sets the
 * layout, initView builds the title bar, the refresh listeners and the adapter, and initEvent
 * creates the presenter and asks for page 1. The presenter answers through showOpenDoorRecords or
 * showError. The fields refreshState, page, pageBeforeRefresh and loading are shared between the
 * gesture listeners and those callbacks, so each callback knows which request it is finishing and
 * can roll the page back on failure. Tapping a row's container opens that record's detail URL in a
 * web page.
 */
package com.syvofen.tenet.module.door.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.OpenDoorRecord;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.module.door.adapter.OpenDoorRecordListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.door.guardmac.view.OpenDoorRecordPresenter;
import app.door.guardmac.view.OpenDoorRecordView;
import app.door.guardmac.presenter.OpenDoorRecordPresenterImpl;
import app.route.WebRouter;
import app.main.core.widget.TitleBar;
import app.util2.StringUtils2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/RemoteDoor/OpenDoorRecordList")
public class OpenDoorRecordListActivity extends BaseActivity implements OpenDoorRecordView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @Autowired(name = "title")
    public String title;

    public TitleBar titleBar;

    public OpenDoorRecordPresenter presenter;
    public OpenDoorRecordListAdapter adapter;

    /**
     * Set by the refresh or load-more listener just before each request, and read by both
     * callbacks. It stays INIT only until the first gesture; nothing in this class sets it back.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * A 1-based page number. It is reset to 1 on refresh and incremented before load-more.
     * Example: on page 3, a failed load-more moves it to 4 and showError drops it back to 3.
     */
    public int page = 1;
    /**
     * Lets a failed refresh restore the page it replaced. Example: page is 3, refresh sets page to
     * 1, the error restores 3, so the next load-more asks for page 4.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Set only by the gesture listeners and cleared by both callbacks. While it is true, new pull
     * or load-more gestures are closed at once instead of starting a second request. The first
     * load in initEvent does not set it.
     */
    public boolean loading = false;

    @Override
    public void onDoorStateSynced() {

    }

    @Override
    public void showOpenDoorRecords(List<OpenDoorRecord> records) {
        // Asks the presenter to sync door state each time a page is delivered; this activity's
        // onDoorStateSynced does nothing with the answer.
        presenter.syncDoorState();
        // A null result is treated as an empty page, so the size checks below never see null.
        if (records == null)
            records = new ArrayList<>();

        // INIT and REFRESH replace the whole list with the page, and MORE appends to it. An empty
        // MORE page marks the list as having no more data instead of appending nothing.
        switch (refreshState) {
            case INIT:
                adapter.setNewData(records);
                break;
            case REFRESH:
                adapter.setNewData(records);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                if (records.size() > 0) {
                    adapter.addData(records);
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // an empty first page turns off pull-to-refresh and load-more
        if (refreshState != RefreshStateEm.MORE && records.size() == 0) {
            // Example: a refresh returning 0 rows lands here and load-more stays off until a later
            // non-MORE load returns rows. Any MORE result takes the else branch.
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        }else{
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        }

        // Cleared only after the adapter and refresh layout are updated, so a gesture cannot start
        // while this page is still being applied.
        loading = false;
    }

    @Override
    public void showError(String errorMsg) {
        // There is no INIT case, so a failed first load leaves page at 1 and has no refresh
        // animation to close.
        showToast4(errorMsg);
        loading = false;
        switch (refreshState) {
            case REFRESH:
                // Undoes the reset to 1 made in onRefresh.
                page = pageBeforeRefresh;
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment made in onLoadMore before the failed request.
                page--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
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
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void initEvent() {
        // The presenter must exist before any callback arrives, since showOpenDoorRecords calls
        // back into it. Only this first load passes true; the gesture loads pass false.
        presenter = new OpenDoorRecordPresenterImpl(this);
        presenter.loadOpenDoorRecords(page, true);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.opendoor_activity_record_list);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle(title)
                .setLeftClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (loading) {
                    mRefreshLayout.finishRefresh(false);
                    return;
                }
                // The order matters: the old page is saved before it is overwritten, the flag and
                // state are set before the request, and the callbacks then read them.
                pageBeforeRefresh = page;
                page = 1;
                loading = true;
                refreshState = RefreshStateEm.REFRESH;
                presenter.loadOpenDoorRecords(page, false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (loading) {
                    mRefreshLayout.finishLoadMore(false);
                    return;
                }
                // The page advances before the request, so showError has to decrement it if the
                // request fails.
                page++;
                loading = true;
                refreshState = RefreshStateEm.MORE;
                presenter.loadOpenDoorRecords(page, false);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Turns off item animations on this list.
        mRecyclerView.setItemAnimator(null);

        adapter = new OpenDoorRecordListAdapter(R.layout.opendoor_item_record_list, new ArrayList<OpenDoorRecord>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.container:
                        // Reads the item from the activity's adapter field, which is the same
                        // adapter that raised the click.
                        OpenDoorRecord record = OpenDoorRecordListActivity.this.adapter.getItem(position);
                        String url = record.getDetailUrl();
                        // Rows without a detail URL do nothing when tapped.
                        if (!StringUtils2.isEmpty(url)) {
                            WebRouter.openShareableUrl("详情", url, false);
                        }
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);
        // Shown whenever the adapter holds no records, including after an empty refresh.
        adapter.setEmptyView(R.layout.data_empty_view);

        // Load-more starts disabled; showOpenDoorRecords turns it on once a load returns rows or a
        // MORE result arrives.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when the activity is destroyed before initEvent has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
