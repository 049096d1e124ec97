/*
 * Lists the services under one life-service menu item passed in the Intent, as a paged list with
 * pull-to-refresh and load-more, and opens a service's link when tapped. initView2 closes the page
 * if the item is missing. Otherwise it titles the page with the item name, wires the loading
 * wrapper, the refresh listeners and the adapter, and requests page 1. Every request sends the
 * item id with the page. page, refreshState and loading are set before each fetch and read back by
 * showLives or showError, which apply the result and clear loading.
 */
package com.syvofen.tenet.module.property.activity.life;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.house.HouseLife;
import com.syvofen.tenet.bean.house.HouseLifeInfo;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PropertyLifeDetailActivityBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.em.common.SetToReadEm;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.property.adapter.life.LifeDetailListAdapter;
import app.house.life.view.HouseLifePresenter;
import app.house.life.view.HouseLifeView;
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
 * 物业-生活服务列表
 */
@Route(path = "/Property/LifeDetail")
public class LifeDetailActivity extends BaseActivity2<PropertyLifeDetailActivityBinding> implements HouseLifeView {

    public TitleBar2 titleBar;

    public HouseLifePresenter presenter;
    public LoadingWrapper loadService;
    public LifeDetailListAdapter adapter;
    /**
     * INIT marks the first fetch or a reload, REFRESH a pull-down and MORE a load-more. showLives
     * and showError branch on this value.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int page = 1;
    /**
     * The refresh listener saves the page here, so a failed refresh can restore the page reached
     * before it was reset to 1.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True from fetchData until a result or an error arrives. Gestures made in the meantime finish
     * as failed without sending a request.
     */
    public boolean loading = false;

    @Autowired(name = "data")
    public HouseLifeInfo.Item item;


    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        // item comes from the injected "data" extra. When it is null the page closes before any
        // field below is set, so presenter stays null.
        if (item == null) {
            showToast2("加载失败");
            finish();
            return;
        }

        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle(item.getName())
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        RefreshConfig.initOfList(this, binding.refreshLayout, true);

        loadService = LoadingManager.getInstance().bindWithListener(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload from the error view starts over at page 1 in INIT state, so the result
                // replaces the list.
                page = 1;
                refreshState = RefreshStateEm.INIT;

                fetchData(true);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // For example, after pages 1 to 3 have loaded, page is 3 here. If the refresh
                    // fails, showError puts 3 back, so the next load-more asks for page 4.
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
                    // The page is incremented before the request, and showError decrements it
                    // again on failure.
                    page++;
                    refreshState = RefreshStateEm.MORE;

                    fetchData(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));
        binding.recyclerView.setItemAnimator(null);

        adapter = new LifeDetailListAdapter(new ArrayList<HouseLife>());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseLife item = (HouseLife) adapter.getItem(position);

                // Only taps on the container with a non-empty link act. The service is marked
                // read, then its link opens.
                switch (view.getId()) {
                    case R.id.container:
                        if (StringUtils2.isEmpty(item.getLink())) {
                            break;
                        }

                        WebRouter.markAsRead(SetToReadEm.PropertyLifeMenu, item.getId());
                        WebRouter.openUrlWithFlag(item.getLink(), true);
                        break;
                }
            }
        });

        adapter.bindToRecyclerView(binding.recyclerView);

        // Load-more starts disabled. showLives enables it once a result is not an empty first or
        // refreshed page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        // The full name is needed because the imported interface
        // app.house.life.view.HouseLifePresenter has the same simple name.
        presenter = new app.house.life.HouseLifePresenter(this);

        page = 1;
        refreshState = RefreshStateEm.INIT;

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
    public void showLives(List<HouseLife> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        switch (refreshState) {
            case INIT:
                adapter.setNewData(list);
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

        // Only an empty INIT or REFRESH result turns load-more off. A non-empty result, or any
        // MORE result, turns it on.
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

        // presenter is null here when initView2 returned early because the item was missing.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


    /**
     * Sends the item id and the current page to the presenter. isLoading is true only for the INIT
     * fetches, the first load and a reload.
     */
    public final void fetchData(boolean isLoading) {
        loading = true;
        presenter.loadLives(isLoading, item.getId(), page);
    }

}
