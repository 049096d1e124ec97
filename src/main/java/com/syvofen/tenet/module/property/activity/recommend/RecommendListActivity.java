/*
 * Shows a paged list of recommendations and opens an item's link in a web page when its container
 * is tapped. initView2 wires up the refresh layout, the loading wrapper and the adapter, then asks
 * the presenter for page 1. The presenter answers through showRecommends or showError. The
 * listeners and callbacks share the page number, the refresh state and the isLoading flag: each
 * request sets the state first, fetchList raises isLoading, and the callback that answers applies
 * the result according to that state and clears the flag.
 */
package com.syvofen.tenet.module.property.activity.recommend;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.house.HouseRecommend;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PropertyRecommendListActivityBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.property.adapter.recommend.RecommendListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import app.house.recommend.view.HouseRecommendPresenter;
import app.house.recommend.view.HouseRecommendView;
import app.route.WebRouter;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Property/RecommendList")
public class RecommendListActivity extends BaseActivity2<PropertyRecommendListActivityBinding> implements HouseRecommendView {
    private RecommendListAdapter adapter;

    private LoadingWrapper loadService;
    private HouseRecommendPresenter presenter;

    /**
     * Page that the next request asks for; fetchList sends it as it stands, so every caller sets
     * it before the call.
     */
    private int page = 1;
    /**
     * Page held just before a pull-to-refresh reset it to 1, so that a failed refresh can put it
     * back.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Kind of request in flight; showRecommends and showError both choose their handling from it.
     */
    private RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * Raised by fetchList and cleared by either callback; while it is true, new refresh and
     * load-more gestures are ended at once as failed.
     */
    private boolean isLoading = false;

    private TitleBar2 titleBar;

    @Override
    public void showLoading() {
        this.loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideLoading() {
        this.loadService.showSuccess();

    }

    /**
     * Undoes the request by state: a failed first load swaps to the error page; a failed refresh
     * restores the earlier page, so page 3 that was reset to 1 goes back to 3; a failed load-more
     * steps back one page, from 4 to 3.
     */
    @Override
    public void showError(String value) {
        showToast2(value);
        this.isLoading = false;
        switch (this.refreshState) {
            case INIT:
                this.loadService.showCallback(ErrorCallback.class);
                return;
            case REFRESH:
                this.page = this.pageBeforeRefresh;
                this.binding.refreshLayout.finishRefresh(false);
                return;
            case MORE:
                this.page--;
                this.binding.refreshLayout.finishLoadMore(false);
                return;
            default:
                return;
        }
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        this.titleBar = new TitleBar2(this);
        this.titleBar.setLeftImage(R.mipmap.back).setTitle("推荐列表").setOnLeftClickListener((TitleBar2.OnLeftClickListener) v -> finish()).build();


        RefreshConfig.initOfList(this, this.binding.refreshLayout, true);
        // The wrapper's listener restarts from scratch: page 1, the INIT state and the loading
        // indicator, the same as the first load.
        this.loadService = LoadingManager.getInstance().bindWithListener(this.binding.refreshLayout, v -> {
            page = 1;
            refreshState = RefreshStateEm.INIT;
            fetchList(true);
        });
        // A refresh reloads from page 1 and keeps the current page so that showError can restore
        // it.
        this.binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!RecommendListActivity.this.isLoading) {
                this.pageBeforeRefresh = this.page;
                this.page = 1;
                this.refreshState = RefreshStateEm.REFRESH;
                fetchList(false);
                return;
            }
            // Ending the refresh as failed stops the spinner without sending a second request
            // while one is still running.
            RecommendListActivity.this.binding.refreshLayout.finishRefresh(false);
        });
        this.binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!RecommendListActivity.this.isLoading) {
                // The page goes up before the request is sent; showError takes it back down if the
                // request fails.
                this.page++;
                this.refreshState = RefreshStateEm.MORE;
                fetchList(false);
                return;
            }
            RecommendListActivity.this.binding.refreshLayout.finishLoadMore(false);
        });
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.addItemDecoration(new RecycleViewDivider(getAppCompatActivity(), 0, R.drawable.divider));
        this.binding.recyclerView.setItemAnimator(null);

        // The adapter starts empty; the first answer replaces its data through setNewData.
        this.adapter = new RecommendListAdapter(new ArrayList(), false);

        // Only taps on the container view open the link; taps on other child views do nothing.
        this.adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            HouseRecommend listItem = (HouseRecommend) adapter1.getItem(i);
            if (view.getId() == R.id.container) {
                WebRouter.openUrlWithFlag(listItem.getLink(), true);
            }
        });
        this.adapter.bindToRecyclerView(this.binding.recyclerView);

        // Load-more stays off until showRecommends receives a non-empty first page or refresh.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        this.presenter = new app.house.recommend.HouseRecommendPresenter(this);
        this.page = 1;
        this.refreshState = RefreshStateEm.INIT;
        fetchList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    private void fetchList(boolean showLoading) {
        this.isLoading = true;
        this.presenter.loadRecommends(showLoading, this.page);
    }

    @Override
    public void showRecommends(List<HouseRecommend> list) {
        // A null answer is treated as an empty page, so the size checks below are safe to run.
        if (list == null) {
            list = new ArrayList<>();
        }
        switch (this.refreshState) {
            case INIT:
                this.adapter.setNewData(list);
                this.adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                this.adapter.setNewData(list);
                this.binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // On a later page, an empty list means the end: the footer shows that there is no
                // more data and the items already shown stay as they are.
                if (list.size() > 0) {
                    this.adapter.addData(list);
                    this.binding.refreshLayout.finishLoadMore();
                } else {
                    this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // An empty first page turns off pull-to-refresh and load-more
        if (this.refreshState != RefreshStateEm.MORE && list.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        }
        // Cleared last, so a new gesture is accepted only after this result has been applied.
        this.isLoading = false;

    }

    @Override
    public Context getContextInstance() {
        return this;
    }
}
