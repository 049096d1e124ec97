/*
 * Shows a paged list of past bills for a property unit, plus a title-bar invoice button whose
 * visibility depends on a separate invoice-state query. initView2 resolves the unit id, then wires
 * pull-to-refresh, load-more and error-view reload to requestBills. It then asks an
 * InvoicePresenter for page 1 and for the invoice state. The presenter answers through the
 * InvoiceView callbacks. showInvoiceList and showInvoiceListError read the shared refreshState and
 * page fields to decide whether to replace or append rows, or how to roll the page back after a
 * failure.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.Bill;
import com.syvofen.tenet.bean.TorleLixInvoiceState;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.ActivityTorleLixBillHistoryBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.pay.torlelix.adapter.TorleLixBillHistoryAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.torlelix.contract.InvoicePresenter;
import app.torlelix.contract.InvoiceView;
import app.torlelix.presenter.InvoicePresenterImpl;
import app.main.core.widget.TitleBar;
import app.loading.layout.LoadingWrapper;
import app.loading.layout.ContextViewListener;
import app.loading.LoadingManager;
import app.util2.StringUtils2;
import app.route.WebRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：物业账单历史列表
 *
 */
@Route(path = "/PropertyFee/BillHistoryList")
public class TorleLixBillHistoryActivity extends BaseActivity2<ActivityTorleLixBillHistoryBinding> implements InvoiceView {

    private TorleLixBillHistoryAdapter adapter;
    private InvoicePresenter presenter;
    private TitleBar titleBar;
    /**
     * Wraps the refresh layout so the whole list area can be swapped for loading, error or success
     * views; its reload callback re-requests the list.
     */
    private LoadingWrapper loadService;

    private String title;
    private String punitId;

    /**
     * Cleared after every list response or error; the refresh and load-more handlers check it
     * before issuing a request.
     */
    private boolean loading = false;

    /**
     * Tells the response handlers which request is in flight: INIT for the first load and for
     * error-view reloads, REFRESH for pull-to-refresh, MORE for load-more.
     */
    private RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * One-based page number sent with every list request; the gesture handlers change it before
     * requesting.
     */
    private int page = 1;
    /**
     * Page in effect before a refresh reset page to 1, kept so a failed refresh can restore it;
     * e.g. on page 3 a refresh requests page 1, and on failure page goes back to 3.
     */
    private int pageBeforeRefresh = 1;

    @Override
    public void initView2(Bundle savedInstanceState) {
        // The title extra may be absent, in which case the bar falls back to the fixed default
        // title.
        title = getIntent().getStringExtra("title");
        titleBar = new TitleBar(this);
        // The right-hand invoice button starts hidden; only showInvoiceState can reveal it.
        titleBar.setLeftIcon(R.mipmap.back).setTitle(StringUtils2.isEmpty(title) ? "历史账单" : title).setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setRightText("开票").setRightVisible(false).setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // This route is the one declared on TorleLixBillOnlinePayActivity, the list of
                // bills that can be invoiced.
                ARouter.getInstance().build("/PropertyFee/BillHistoryOnlinePay").navigation(getActivityInstance());
            }
        }).build();

        // A punitId extra wins; if it is missing or empty, the logged-in user's unit is used
        // instead.
        if (getIntent().hasExtra("punitId")) {
            punitId = getIntent().getStringExtra("punitId");
        }

        if (StringUtils2.isEmpty(punitId)) {
            punitId = App.getInstance().getLoginUser().getPunitId();
        }

        RefreshConfig.initOfList(this, binding.refreshLayout, true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    requestBills(false);
                } else {
                    // Ends the refresh animation as failed rather than leaving it spinning when a
                    // load is already marked in progress.
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // Advanced before the request; showInvoiceListError steps it back on failure,
                    // so 2 becomes 3 and falls back to 2.
                    page++;
                    refreshState = RefreshStateEm.MORE;
                    requestBills(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        loadService = LoadingManager.getInstance().bindWithListener(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // refreshState is left untouched, so after a failed first load it is still INIT,
                // and a successful retry takes the INIT branch that switches back to the success
                // view.
                requestBills(true);
            }
        });

        //初始化账单列表控制器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        binding.recyclerView.setItemAnimator(null);
        // Starts empty; rows arrive only through showInvoiceList.
        adapter = new TorleLixBillHistoryAdapter(new ArrayList<Bill>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the llContainer child react; the bill's own url gets the user's
                // ruid appended and is opened through WebRouter.
                if (view.getId() == R.id.llContainer) {
                    WebRouter.openUrl(WebRouter.appendRuid(((Bill) adapter.getItem(position)).url));
                }
            }
        });
        adapter.bindToRecyclerView(binding.recyclerView);
        // Load-more stays off until showInvoiceList sees a non-empty page, so an empty first
        // result never leads to a page-2 request.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        //初始化账单列表presenter
        presenter = new InvoicePresenterImpl(this);
        page = 1;
        refreshState = RefreshStateEm.INIT;
        // Only the first load and error-view reloads pass true; the pull gestures pass false.
        requestBills(true);
        // Runs independently of the list request; its result only toggles the invoice button.
        presenter.requestInvoiceState(punitId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips the presenter call if it was never created.
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showProgress() {
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * Every list request uses the current page and punitId, so callers must set page and
     * refreshState before calling.
     */
    private void requestBills(boolean showLoading) {
        presenter.loadInvoiceList(punitId, showLoading, page);
    }

    @Override
    public void showInvoiceList(List<Bill> billList2) {
        // A null response is treated as an empty page so the size checks below need no null test.
        if (null == billList2) {
            billList2 = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                this.adapter.setNewData(billList2);
                // The empty view is attached only on the first load.
                this.adapter.setEmptyView(R.layout.data_empty_view);
                loadService.showCallback(SuccessCallback.class);
                break;
            case REFRESH:
                this.adapter.setNewData(billList2);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (billList2.size() > 0) {
                    this.adapter.addData(billList2);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    // An empty MORE page ends loading with the no-more-data footer instead of
                    // appending.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Load-more is switched off only when an INIT or REFRESH response is empty; e.g. a refresh
        // returning 0 rows disables it, while a load-more returning 0 rows keeps it on with the
        // no-more-data footer.
        if (refreshState == RefreshStateEm.MORE || billList2.size() != 0) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        }
        loading = false;
    }

    @Override
    public void showInvoiceListError(String code, final String message) {
        showToast2(message);
        loading = false;
        switch (refreshState) {
            case INIT:
                // A failed first load replaces the list area with the error view and writes the
                // server message into its message_text view, which is why message is final.
                loadService.showCallback(ErrorCallback.class);
                loadService.withCallback(ErrorCallback.class, new ContextViewListener() {
                    @Override
                    public void onViewAttached(Context context, View view) {
                        ((TextView) view.findViewById(R.id.message_text)).setText(message);
                    }
                });
                break;
            case REFRESH:
                // Undo the page reset done by onRefresh.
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
    public void showInvoiceState(TorleLixInvoiceState torleLixInvoiceState) {
        // Only a non-null state whose getState() is 1 shows the invoice button; null or any other
        // value hides it.
        if (null != torleLixInvoiceState && torleLixInvoiceState.getState() == 1) {
            titleBar.setRightVisible(true);
        } else {
            titleBar.setRightVisible(false);
        }
    }

    @Override
    public void showInvoiceStateError(String code, String message) {
        // Invoice-state errors only toast; the button keeps whatever visibility it had.
        showToast2(message);
    }
}
