/*
 * Lists the logged-in user's bills that can be invoiced, paged through a BillListPresenter, and
 * opens an invoice web page when a row is tapped. View fields are filled through ButterKnife
 * @BindView. initView wires the refresh gestures and the adapter, and initEvent resolves the unit
 * id and requests page 1. The presenter reports back through showBills or showError, which use
 * refreshState, page and pageBeforeRefresh to replace or append rows, or to roll the page back.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.TorleLixBillBean;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.module.pay.torlelix.adapter.TorleLixBillOnlinePayAdapter;
import com.syvofen.tenet.view.MarqueeView;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.route.WebRouter;
import app.torlelix.contract.BillListPresenter;
import app.torlelix.contract.BillListView;
import app.torlelix.presenter.BillListPresenterImpl;
import app.main.core.widget.TitleBar;
import app.api.punit.BillApi;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/PropertyFee/BillHistoryOnlinePay")
public class TorleLixBillOnlinePayActivity extends BaseActivity implements BillListView {
    private TorleLixBillOnlinePayAdapter adapter;
    private BillListPresenter presenter;
    private TitleBar titleBar;
    private String punitId;

    /**
     * Package-private so TorleLixBillOnlinePayActivity_ViewBinding can assign and clear them.
     */
    @BindView(R.id.mvNotice)
    MarqueeView mvNotice;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set true just before a refresh or load-more request and cleared in showBills and showError;
     * while it is true, new gestures end as failed without a request.
     */
    private boolean loading = false;

    private RefreshStateEm refreshState = RefreshStateEm.INIT;
    private int page = 1;
    /**
     * Lets a failed refresh restore the page it replaced with 1; e.g. page 4, refresh requests 1,
     * error puts 4 back.
     */
    private int pageBeforeRefresh = 1;

    /**
     * Only REFRESH and MORE roll state back; for the first load (INIT) the toast is the only
     * feedback and the list stays unchanged.
     */
    @Override
    public void showError(String message) {
        showToast4(message);
        loading = false;
        switch (refreshState) {
            case REFRESH:
                page = pageBeforeRefresh;
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment from onLoadMore so the next attempt asks for the same page.
                page--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showBills(List<TorleLixBillBean.Bill> billList) {
        // A null list is treated as an empty page so the size checks below need no null test.
        if (null == billList) {
            billList = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(billList);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(billList);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                if (billList.size() > 0) {
                    adapter.addData(billList);
                    mRefreshLayout.finishLoadMore();
                } else {
                    // An empty MORE page stops paging with the no-more-data footer instead of
                    // appending.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Load-more is switched off only when an INIT or REFRESH response is empty; a MORE
        // response always leaves it on.
        if (refreshState == RefreshStateEm.MORE || billList.size() != 0) {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        }
        loading = false;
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
    public void initEvent() {
        // Always the logged-in user's unit; the same id is sent with every page request and used
        // in the invoice URL built on row tap.
        punitId = App.getInstance().getLoginUser().getPunitId();
        presenter = new BillListPresenterImpl(this);
        // The first request uses page 1, refreshState INIT and passes true, while the gesture
        // requests pass false.
        presenter.loadBills(punitId, page, true);
    }

    @Override
    public void initParams() {
        // The layout must contain the mvNotice, recyclerView and refreshLayout ids, since the view
        // binding treats all of them as required.
        setContentView(R.layout.activity_prop_fee_bill_online_pay);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("开票账单").setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();

        // Fixed notice that only online-paid bills of properties with electronic invoicing enabled
        // can be invoiced.
        mvNotice.setContent("只有物业已经开通了电子发票功能，且本人通过线上支付的账单才能开取电子发票");

        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    loading = true;
                    // presenter is read only when the gesture fires, so it must already have been
                    // created by initEvent.
                    presenter.loadBills(punitId, page, false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    page++;
                    refreshState = RefreshStateEm.MORE;
                    loading = true;
                    presenter.loadBills(punitId, page, false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
        adapter = new TorleLixBillOnlinePayAdapter(new ArrayList<TorleLixBillBean.Bill>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llContainer) {
                    final TorleLixBillBean.Bill bill = (TorleLixBillBean.Bill) adapter.getItem(position);
                    // The invoice page URL is built from the unit id, the logged-in user's ruid
                    // and the tapped bill's billId.
                    String url = BillApi.getInstance().buildInvoiceUrl(punitId, App.getInstance().getLoginUser().getRuid(), bill.billId);
                    WebRouter.openUrl(url);
                }
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        adapter.bindToRecyclerView(mRecyclerView);
        // Load-more stays off until showBills receives a non-empty page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public Context getContextInstance() {
        return this;
    }
}
