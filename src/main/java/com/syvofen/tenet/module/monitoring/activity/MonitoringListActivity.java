/*
 * Shows a pageable list of monitoring videos that can switch between a two-column grid and a
 * single-column list, and opens live playback for online devices. Pull-to-refresh and load-more
 * set refreshState and page, then ask the presenter for that page. The presenter answers through
 * showVideos or showError, which read refreshState to decide whether to replace or append data,
 * close the matching indicator and, on failure, roll the page back. initLayouts must run before
 * updateLayoutManager, because it creates the layout managers and decorations being swapped.
 */
package com.syvofen.tenet.module.monitoring.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.monitoring.MonitoringVideo;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.module.monitoring.adapter.MonitoringListAdapter;
import com.syvofen.tenet.module.monitoring.type.MonitoringListViewType;
import com.syvofen.tenet.view.GridLayoutDecoration;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util2.DensityUtils;
import app.monitoring.callback.MonitoringView;
import app.monitoring.callback.VideoLoadCallback;
import app.monitoring.presenter.MonitoringPresenter;
import app.main.core.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Monitoring/List")
public class MonitoringListActivity extends BaseActivity implements MonitoringView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.typeImg)
    public ImageView mTypeImg;

    public TitleBar titleBar;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutDecoration gridDecoration;
    public RecycleViewDivider listDivider;
    public MonitoringListViewType viewType;
    public MonitoringListAdapter adapter;
    /**
     * Tells showVideos and showError which request an answer belongs to: INIT for the first load,
     * REFRESH for pull-to-refresh, MORE for load-more.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * One-based page of the latest request; load-more increments it before asking.
     */
    public int page = 1;
    /**
     * The page held before a refresh reset it to 1, kept so a failed refresh can return to it.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Both refresh listeners check this before sending a new request; every result and every error
     * clears it.
     */
    public boolean loading = false;
    public VideoLoadCallback presenter;

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showError(String msg) {
        showToast4(msg);
        loading = false;
        // Undoes the failed request's page change so the next attempt asks for the same page: a
        // failed load-more from page 3 to 4 returns to 3, and a failed refresh returns to the page
        // reached before it. INIT only shows the toast.
        switch (refreshState) {
            case REFRESH:
                page = pageBeforeRefresh;
                this.mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                page--;
                this.mRefreshLayout.finishLoadMore(false);
                break;
            default:
                break;
        }

    }

    @Override
    public void showMessage(String msg) {
        showWarningToast(msg);
    }

    @Override
    public void showVideos(List<MonitoringVideo> videos) {
        List<MonitoringVideo> insideVideos = videos;
        // A null result is treated as an empty page, so the size checks below never see null.
        if (insideVideos == null) {
            insideVideos = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(insideVideos);
                // The empty placeholder is attached only in the INIT case; REFRESH and MORE leave
                // it as it is.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(insideVideos);
                this.mRefreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty load-more page is treated as the end, so the footer switches to its
                // no-more-data state and nothing is appended.
                if (insideVideos.size() > 0) {
                    adapter.addData(insideVideos);
                    this.mRefreshLayout.finishLoadMore();
                } else {
                    this.mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            default:
                break;
        }
        // An empty first load or refresh turns load-more off, since there is nothing to page past.
        // Any non-empty result, and any load-more result, turns it back on.
        if (refreshState != RefreshStateEm.MORE && insideVideos.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void initEvent() {
        presenter = new MonitoringPresenter(this);
        page = 1;
        refreshState = RefreshStateEm.INIT;
        // The first request asks for page 1 in the INIT state with the flag true; refresh and
        // load-more pass false.
        presenter.loadVideos(page, true);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.monitoring_activity_list);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("关爱直播")
                .setLeftClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).build();

        RefreshConfig.initOfList(this, this.mRefreshLayout, true);
        this.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh saves the current page, restarts from page 1 and marks REFRESH; while
                // a request is in flight, the indicator is closed as failed at once.
                if (!loading) {
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    presenter.loadVideos(page, false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        this.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is advanced before the request, and showError steps it back if the
                    // request fails.
                    page++;
                    refreshState = RefreshStateEm.MORE;
                    presenter.loadVideos(page, false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
        initLayouts();
        // With no item animator, changes such as the full rebind after a layout switch are applied
        // without animation.
        mRecyclerView.setItemAnimator(null);

        viewType = MonitoringListViewType.GRID;
        updateTypeIcon();
        // The adapter starts with the same view type that updateLayoutManager uses below, so its
        // first bind matches the grid manager.
        adapter = new MonitoringListAdapter(new ArrayList<MonitoringVideo>(), viewType); // 监听事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.play) {
                    // 直播
                    MonitoringVideo video = (MonitoringVideo) adapter.getItem(position);
                    // An offline device gets a toast and no navigation; an online one opens the
                    // web player route with the video's live URL and maximum play time.
                    if (!video.isOnline()) {
                        showToast4("当前设备已经离线");
                        return;
                    }
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Monitoring/WebPlay")
                            .withString("url", video.getLiveUrl())
                            .withInt("maxPlayTime", video.getLiveTime())
                            .navigation(MonitoringListActivity.this.getActivityInstance());
                }
            }
        });
        updateLayoutManager();
        adapter.bindToRecyclerView(mRecyclerView);

        // Load-more stays off until the first showVideos result decides whether there is anything
        // to page past.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    public final void initLayouts() {
        // Two columns, matching the grid manager below, with 15 dp spacing converted to pixels.
        gridDecoration = new GridLayoutDecoration(DensityUtils.dpToPx(15.0F), 2);
        listDivider = new RecycleViewDivider(getActivityInstance(), LinearLayoutManager.VERTICAL, R.drawable.divider_8);
        gridLayoutManager = new GridLayoutManager(this, 2);

        linearLayoutManager = new LinearLayoutManager(this);
    }


    @OnClick(R.id.typeLayout)
    public void onViewClicked() {
        // Flips between the two types; the icon, layout manager and rows are then updated to
        // match.
        if (this.viewType == MonitoringListViewType.GRID) {
            this.viewType = MonitoringListViewType.LIST;
        } else if (this.viewType == MonitoringListViewType.LIST) {
            this.viewType = MonitoringListViewType.GRID;
        }
        updateTypeIcon();
        if (this.adapter != null) {
            this.adapter.setViewType(this.viewType);
            updateLayoutManager();
            // Every visible row is bound again so it reflects the view type that was just changed.
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void updateLayoutManager() {
        if (this.viewType == MonitoringListViewType.GRID) {
            mRecyclerView.setLayoutManager(this.gridLayoutManager);
            // The other mode's decoration is removed before this one is added, so the two spacings
            // never stack; on the first call there are none, and the grid decoration is simply
            // added.
            if (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecoration(this.listDivider);
            }
            mRecyclerView.addItemDecoration(this.gridDecoration);
        } else if (this.viewType == MonitoringListViewType.LIST) {
            mRecyclerView.setLayoutManager(this.linearLayoutManager);
            if (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecoration(this.gridDecoration);
            }
            mRecyclerView.addItemDecoration(this.listDivider);
        }

    }

    public final void updateTypeIcon() {
        if (this.viewType == MonitoringListViewType.GRID) {
            mTypeImg.setImageResource(R.mipmap.ic_grid);
        } else if (this.viewType == MonitoringListViewType.LIST) {
            mTypeImg.setImageResource(R.mipmap.ic_list);
        }
    }

}
