/*
 * Lists the user's feedback records page by page and opens a record's detail screen when its row
 * is tapped. The activity is the view for FeedbackListPresenter: loadData sends it the current
 * pageIndex, and it answers through showFeedbackList or showLoadError. refreshState records
 * whether the pending request is the first load, a pull-to-refresh or a load-more. The callbacks
 * use it to decide whether to replace or append rows and which refresh-layout animation to end.
 * pageIndex and pageBeforeRefresh are moved before each request and rolled back on error, so a
 * failed request can be retried for the same page.
 */
package com.syvofen.tenet.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.feedback.FeedbackRecord;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.FeedbackActivityRecordBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.module.mine.adapter.FeedbackRecordAdapter;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import com.alibaba.android.arouter.launcher.ARouter;
import h.s.a.l.feedback.view.FeedbackListLoader;
import h.s.a.l.feedback.view.FeedbackListView;
import h.s.a.l.feedback.presenter.FeedbackListPresenter;
import app.widget.TitleBar2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈记录
 */
@Route(path = "/Common/FeedbackList")
public class FeedbackRecordListActivity extends BaseActivity2<FeedbackActivityRecordBinding> implements FeedbackListView {

    public TitleBar2 titleBar;
    public FeedbackListLoader presenter;
    public FeedbackRecordAdapter adapter;
    /**
     * Set just before each loadData call and read by both result callbacks.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * 1-based page number sent with the next request.
     */
    public int pageIndex = 1;
    /**
     * Holds the page number from before a refresh so a failed refresh can restore it. For example,
     * on page 3 a refresh saves 3 and sets pageIndex to 1. If it fails, pageIndex returns to 3 and
     * the next load-more asks for page 4.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Read by the refresh and load-more listeners and cleared on every result or error.
     */
    public boolean loading = false;

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void showLoadError(String code, String message) {
        showToast2(message);
        loading = false;
        // INIT has no case here, so a failed first load leaves pageIndex at 1 and has no refresh
        // animation to end.
        switch (refreshState) {
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment made in onLoadMore, for example 3 back to 2, so the next
                // load-more requests page 3 again.
                pageIndex--;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showFeedbackList(List<FeedbackRecord> list) {
        // A null result counts as an empty page, so the size checks below need no null guard.
        if (list == null) {
            list = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                // The first load replaces the rows and sets the placeholder layout the adapter
                // shows while it has no rows.
                adapter.setNewData(list);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(list);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page during load-more marks the end of the list: the footer switches to
                // its no-more-data state and nothing is appended.
                if (list.size() > 0) {
                    adapter.addData(list);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // After a first load or refresh that returns no rows, load-more is switched off. Any
        // non-empty page, or any load-more result including an empty one, switches it back on.
        if (refreshState != RefreshStateEm.MORE && list.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("反馈记录")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
        RefreshConfig.initOfList(this, binding.refreshLayout, true);
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While loading is set, the pull is ended at once as failed and no request is
                // sent.
                if (!loading) {
                    // Saves the current page before resetting to page 1, so showLoadError can
                    // restore it.
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    loadData(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page number is advanced before the request, and showLoadError steps it
                    // back if the request fails.
                    pageIndex++;
                    refreshState = RefreshStateEm.MORE;
                    loadData(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        binding.recyclerView.setItemAnimator(null);

        adapter = new FeedbackRecordAdapter(new ArrayList<>());
        // Only a click on the view with id llContainer leads anywhere. Clicks on other child views
        // are ignored.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
        adapter.bindToRecyclerView(binding.recyclerView);

        // Load-more stays off until showFeedbackList receives a non-empty first page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        // The presenter must exist before loadData, which calls it without a null check.
        this.presenter = new FeedbackListPresenter(this);
        this.pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        // Only this first load passes true to show the presenter's loading indicator. Refresh and
        // load-more pass false.
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the screen is destroyed. The check covers a presenter that
        // was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public final void loadData(boolean showLoading) {
        presenter.loadFeedbackList(showLoading, pageIndex);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped record is passed as a parcelable under "data", the key the detail screen's
        // injector reads.
        FeedbackRecord item = (FeedbackRecord) adapter.getItem(position);
        int vid = view.getId();
        if (vid == R.id.llContainer) {
            ARouter.getInstance().build("/Common/FeedbackDetail")
                    .withParcelable("data", item)
                    .navigation(getActivityInstance());
        }
    }
}
