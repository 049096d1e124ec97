/*
 * Shows a paged list of property events with pull-to-refresh, load-more and tap-to-open. Every
 * request goes through fetchEvents, which sets the loading flag and asks the presenter for the
 * current page. The answer arrives in showEvents or showError, which read refreshState to decide
 * whether to replace or append rows, which finish call to make on the refresh layout, and, on
 * failure, how to roll the page number back. The page, refreshState, pageBeforeRefresh and loading
 * fields are shared by the gesture listeners, the reload listener and both callbacks, so each
 * request must set them before calling fetchEvents. Tapping an event that has a link marks it as
 * read and opens the link in a web page that can be shared.
 */
package com.syvofen.tenet.module.property.activity.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.house.HouseEvent;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PropertyEventListActivityBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.em.common.SetToReadEm;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.property.adapter.event.EventListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.meltevel.community.common.loading.callback.Callback;

import app.house.event.presenter.HouseEventPresenterImpl;
import app.house.event.view.HouseEventPresenter;
import app.house.event.view.HouseEventView;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import app.route.WebRouter;
import app.widget.TitleBar2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：活动记录
 */
@Route(path = "/Property/EventList")
public class EventListActivity extends BaseActivity2<PropertyEventListActivityBinding> implements HouseEventView {

    public TitleBar2 titleBar;
    public LoadingWrapper loadService;
    public EventListAdapter eventAdapter;
    public HouseEventPresenter presenter;
    /**
     * Records which kind of request is in flight, so the callbacks know whether to replace the
     * rows, append to them or show the full-screen error.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * The one-based page number sent with the next request; load-more increments it before asking.
     */
    public int page = 1;
    /**
     * Saved when a refresh resets page to 1 and restored if that refresh fails. For example, after
     * pages 1 to 3 have loaded, page is 3; a failed refresh puts it back to 3, so the next
     * load-more asks for page 4.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True from fetchEvents until showEvents or showError runs; while it is set, refresh and
     * load-more gestures are ended at once without a new request.
     */
    public boolean loading = false;

    @Override
    public void initView2(Bundle savedInstanceState) {
        (this.titleBar = new TitleBar2(this)).setLeftIcon(R.mipmap.back).setTitle("活动列表").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();
        RefreshConfig.initOfList(this, this.binding.refreshLayout, true);
        this.loadService = LoadingManager.getInstance().bindWithListener(this.binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the error view starts over at page 1 in INIT mode, showing the
                // full-screen loading state again.
                page = 1;
                refreshState = RefreshStateEm.INIT;
                fetchEvents(true);
            }
        });

        this.binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The current page is kept so that showError can undo the reset if the refresh
                    // fails.
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    fetchEvents(false);
                } else {
                    // A refresh started during another request is finished as failed, so the
                    // header closes and the page state is left untouched.
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        this.binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is advanced before the request; showError steps it back by one if
                    // the request fails.
                    page++;
                    refreshState = RefreshStateEm.MORE;
                    fetchEvents(false);
                } else {
                    // A load-more attempted while another request is running is closed as failed,
                    // leaving page unchanged.
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        // 初始化列表
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A transparent drawable is used, so the divider only spaces the cards apart.
        this.binding.recyclerView.addItemDecoration(new RecycleViewDivider(this.getAppCompatActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));
        this.binding.recyclerView.setItemAnimator(null);
        this.eventAdapter = new EventListAdapter(new ArrayList<>());
        this.eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final HouseEvent event = (HouseEvent) adapter.getItem(position);
                if (view.getId() == R.id.container) {
                    // Events without a link ignore taps and are not marked as read.
                    if (StringUtils2.isEmpty(event.getLink())) {
                        return;
                    }
                    WebRouter.markAsRead(SetToReadEm.PropertyEvent, event.getId());
                    // An empty link has already returned above, so the share flag passed here is
                    // always true.
                    WebRouter.openUrlWithShare(event.getTitle(), event.getLink(), !StringUtils2.isEmpty(event.getLink()), event.getLink());
                }
            }
        });
        this.eventAdapter.bindToRecyclerView(this.binding.recyclerView);
        // Load-more stays off until showEvents has received a first non-empty page.
        this.binding.refreshLayout.setEnableLoadMore(false);
        this.binding.refreshLayout.setEnableAutoLoadMore(false);

        this.presenter = new HouseEventPresenterImpl(this);
        // The first load always uses page 1 and INIT, so its result replaces the list and its
        // failure shows the full-screen error view.
        this.page = 1;
        this.refreshState = RefreshStateEm.INIT;
        this.fetchEvents(true);
    }

    /**
     * 开始加载
     */
    @Override
    public void showLoading() {
        this.loadService.showCallback(LoadingCallback.class);
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        this.loadService.showSuccess();
    }

    /**
     * 显示活动记录
     *
     * @param events 活动
     */
    @Override
    public void showEvents(List<HouseEvent> events) {
        if (events == null) {
            events = new ArrayList<>();
        }
        switch (this.refreshState) {
            case INIT: {
                // INIT and REFRESH both replace all rows with the new page; only INIT also
                // installs the empty layout.
                this.eventAdapter.setNewData(events);
                this.eventAdapter.setEmptyView(R.layout.data_empty_view);
                break;
            }
            case REFRESH: {
                this.eventAdapter.setNewData(events);
                this.binding.refreshLayout.finishRefresh();
                break;
            }
            case MORE: {
                // An empty page during load-more keeps the current rows and shows the no-more-data
                // footer instead of appending.
                if (events.size() > 0) {
                    this.eventAdapter.addData(events);
                    this.binding.refreshLayout.finishLoadMore();
                } else {
                    this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            }
        }
        // Load-more stays enabled after any load-more result and after an initial or refresh load
        // that returned at least one event. For example, a refresh that returns zero events
        // switches load-more off, while a load-more that returns zero leaves it on with the
        // no-more-data footer.
        if (this.refreshState == RefreshStateEm.MORE || events.size() != 0) {
            this.binding.refreshLayout.setEnableLoadMore(true);
            this.binding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            this.binding.refreshLayout.setEnableLoadMore(false);
            this.binding.refreshLayout.setEnableAutoLoadMore(false);
        }
        // Cleared only after the list and refresh layout have been updated, so a new gesture
        // cannot start while this result is still being applied.
        this.loading = false;
    }

    /**
     * 显示加载时出错
     *
     * @param msg 异常
     */
    @Override
    public void showError(String msg) {
        showToast2(msg);
        // Cleared first, so gestures work again whichever failure branch runs.
        this.loading = false;
        switch (this.refreshState) {
            case INIT:
                // Only a failed initial load or reload hides the list; failed gestures keep the
                // rows already on screen.
                this.loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                this.page = this.pageBeforeRefresh;
                this.binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment made by load-more. For example, a failed request for page 3
                // puts page back to 2, so the next attempt asks for page 3 again.
                this.page--;
                this.binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    /**
     * showLoading is true only for the initial load and the error-view reload; the refresh and
     * load-more gestures pass false.
     */
    public final void fetchEvents(boolean showLoading) {
        this.loading = true;
        this.presenter.loadEvents(showLoading, this.page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy can run before initView2 has created the presenter, hence the null check.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
