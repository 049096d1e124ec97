/*
 * Shows a paged, pull-to-refresh list of honor entries fetched through a presenter, and opens an
 * entry's link when it is tapped. initView2 wires the title bar, the loading wrapper, the refresh
 * and load-more listeners and the adapter, then requests page 1. The listeners and the view
 * callbacks share three fields: page, refreshState and loading. A listener sets the page and the
 * state before it calls fetchData. showHonors or showError then reads the same state to decide how
 * to update the list, and clears loading.
 */
package com.syvofen.tenet.module.property.activity.honor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.house.HouseHonor;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PropertyHonorListActivityBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.em.common.SetToReadEm;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.property.adapter.honor.HonorListAdapter;
import app.house.honor.view.HouseHonorPresenter;
import app.house.honor.view.HouseHonorView;
import app.house.honor.presenter.HouseHonorPresenterImpl;
import app.route.WebRouter;
import com.syvofen.tenet.view.RecycleViewDivider;
import app.widget.TitleBar2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.loading.LoadingManager;
import com.meltevel.community.common.loading.callback.Callback;
import app.loading.layout.LoadingWrapper;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业-团队荣誉
 */
@Route(path = "/Property/HonorList")
public class HonorListActivity extends BaseActivity2<PropertyHonorListActivityBinding> implements HouseHonorView {

    public TitleBar2 titleBar;

    public HouseHonorPresenter presenter;
    public LoadingWrapper loadService;
    public HonorListAdapter adapter;
    /**
     * Tells which kind of request is in flight: INIT for the first fetch or a reload, REFRESH for
     * pull-down and MORE for load-more. The result callbacks branch on it.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int page = 1;
    /**
     * Holds the page reached before a pull-down refresh reset it to 1, so showError can put it
     * back if the refresh fails.
     */
    private int pageBeforeRefresh = 1;
    /**
     * fetchData sets this, and showHonors or showError clears it. While it is true, a new refresh
     * or load-more gesture is ended at once as failed, so no second request starts.
     */
    public boolean loading = false;


    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("团队风采")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        RefreshConfig.initOfList(this, binding.refreshLayout, true);

        // Tapping the error view starts over from page 1 in INIT state with the loading view
        // requested, so the result replaces the whole list.
        loadService = LoadingManager.getInstance().bindWithListener(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                refreshState = RefreshStateEm.INIT;

                fetchData(true);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // Keeps the current page so that a failed refresh does not leave page at 1.
                    // For example, at page 3 a failed refresh restores 3.
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshStateEm.REFRESH;

                    fetchData(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is advanced before the fetch, and showError steps it back if this
                    // page fails.
                    page++;
                    refreshState = RefreshStateEm.MORE;

                    fetchData(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(getActivityInstance(), LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        // With no item animator, rows are redrawn without animation when data is replaced or
        // appended.
        binding.recyclerView.setItemAnimator(null);

        adapter = new HonorListAdapter(new ArrayList<HouseHonor>());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseHonor item = (HouseHonor) adapter.getItem(position);

                // Only taps on the container view act, and only when the entry has a link. The
                // entry is marked read before its link opens.
                switch (view.getId()) {
                    case R.id.container:
                        if (StringUtils2.isEmpty(item.getLink())) {
                            break;
                        }

                        WebRouter.markAsRead(SetToReadEm.PropertyHonor, item.getId());
                        WebRouter.openUrlWithFlag(item.getLink(), true);
                        break;
                }
            }
        });

        adapter.bindToRecyclerView(binding.recyclerView);

        // Load-more stays off until showHonors receives a non-empty first page, so an empty list
        // cannot trigger a request for page 2.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new HouseHonorPresenterImpl(this);

        page = 1;
        refreshState = RefreshStateEm.INIT;

        // The initial fetch passes true to the presenter. The refresh and load-more fetches pass
        // false.
        fetchData(true);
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
    public void showHonors(List<HouseHonor> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        switch (refreshState) {
            case INIT:
                adapter.setNewData(list);
                // The empty view is attached only after the first load, so it never appears before
                // any data has arrived.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(list);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (list.size() > 0) {
                    adapter.addData(list);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // Load-more is turned off only when a first or refreshed page comes back empty. After any
        // MORE result, even an empty one, it stays enabled.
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
    public void showError(String msg) {
        showToast2(msg);

        loading = false;

        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                page = pageBeforeRefresh;
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                page--;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is set only in initView2. The check lets destruction proceed if it was never
        // created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


    /**
     * Marks a request as in flight and asks the presenter for the current page. Callers must set
     * page and refreshState first, because the result callbacks read them.
     */
    public final void fetchData(boolean isLoading) {
        loading = true;
        presenter.loadHonors(isLoading, page);
    }

}
