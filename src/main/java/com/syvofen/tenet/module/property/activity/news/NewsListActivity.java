/*
 * Shows a paged list of news items with pull-to-refresh and pull-up load-more. The first load, a
 * retry, a refresh and a load-more each set pageIndex and refreshState and then call requestData,
 * which raises the loading flag and asks the presenter for that page. The view callbacks showNews
 * and showError read refreshState to decide whether to replace the list, append to it, or roll the
 * page number back. The loading flag makes a gesture made while a request is pending close its
 * indicator instead of sending a second request.
 */
package com.syvofen.tenet.module.property.activity.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.house.HouseNews;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PropertyNewsListActivityBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.property.adapter.news.NewsListAdapter;
import com.meltevel.community.common.loading.callback.Callback;

import app.house.news.view.HouseNewsPresenter;
import app.house.news.view.HouseNewsView;
import app.route.WebRouter;
import app.widget.TitleBar2;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Property/NewsList")
public class NewsListActivity extends BaseActivity2<PropertyNewsListActivityBinding> implements HouseNewsView {

    public TitleBar2 titleBar;

    public HouseNewsPresenter presenter;
    public NewsListAdapter adapter;

    /**
     * 刷新加载
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * One-based number of the page most recently requested; load-more raises it before the
     * request, so a failed request has to lower it again.
     */
    public int pageIndex = 1;
    /**
     * Page saved when a refresh starts and put back if that refresh fails; for example, on page 3
     * a refresh sets pageIndex to 1, and on failure it returns to 3, so the next load-more asks
     * for page 4 rather than page 2.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True from requestData until showNews or showError runs.
     */
    public boolean loading = false;

    public LoadingWrapper loadService;

    /**
     * Undoes whatever the current request changed: a failed first load or retry shows the error
     * view, whose reload listener starts again from page 1; a failed refresh restores the saved
     * page; a failed load-more takes back its increment, for example from 4 to 3.
     */
    @Override
    public void showError(String errMsg) {
        showToast(errMsg);
        loading = false;
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageIndex--;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideLoading() {
        loadService.showSuccess();
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("服务快报").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();

        RefreshConfig.initOfList(this, binding.refreshLayout, true);
        // Wraps the refresh layout so the loading, error and success views can take its place; a
        // retry resets to page 1 in INIT state and shows the loading view again.
        loadService = LoadingManager.getInstance().bindWithListener(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //重试事件
                // 页面置为1
                pageIndex = 1;
                refreshState = RefreshStateEm.INIT;
                requestData(true);
            }
        });
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts only when no request is pending; otherwise the indicator is
                // closed as failed so it does not spin with nothing behind it.
                if (!loading) {
                    pageBeforeRefresh = pageIndex;
                    // 页面置为1
                    pageIndex = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    requestData(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    pageIndex++;
                    refreshState = RefreshStateEm.MORE;
                    requestData(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, setNewData and addData update rows without change animations.
        binding.recyclerView.setItemAnimator(null);
        adapter = new NewsListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on the child view with id container opens the item's link.
                HouseNews item = (HouseNews) adapter.getItem(position);
                if (view.getId() == R.id.container) {
                    // 跳转
                    WebRouter.openUrlWithFlag(item.getLink(), true);
                }
            }
        });
        adapter.bindToRecyclerView(binding.recyclerView);
        // Load-more stays off until showNews receives a non-empty first page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new app.house.news.HouseNewsPresenter(this);

        // 刚加载页面时
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        // Only the first load and retries pass true, so only they show the full-screen loading
        // view; refresh and load-more use the layout's own indicators.
        requestData(true);
    }

    @Override
    public void showNews(List<HouseNews> data) {
        // A null result is handled as an empty page.
        if (data == null) {
            data = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(data);
                // The empty view is set only on the first load, so an empty first page shows
                // data_empty_view.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(data);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (data.size() > 0) {
                    adapter.addData(data);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    // An empty load-more page marks the list as having no more data rather than
                    // appending nothing.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // 如果当前非加载更多，且没数据了（则隐藏刷新或加载更多）
        if (refreshState != RefreshStateEm.MORE && data.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        }
        // Cleared last, after the list and indicators reflect the result, so the next gesture can
        // start a request.
        loading = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the activity being destroyed before initView2 created the
        // presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public final void requestData(boolean showLoading) {
        loading = true;
        presenter.loadNews(showLoading, pageIndex);
    }
}
