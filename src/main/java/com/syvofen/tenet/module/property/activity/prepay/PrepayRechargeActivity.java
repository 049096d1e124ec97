/*
 * Shows a house's prepaid balances in a banner and, under it, a paged list of recharge records for
 * the balance selected there. initView reads the house passed in the intent and builds the views;
 * initEvent then creates the presenter and requests the balances, and it depends on house, which
 * only initView sets. Balances arrive in showBalances, and picking a banner page sets
 * selectedBalance and requests page 1 of its records. Record pages and record failures arrive in
 * showRecord and showRecordError, which use refreshState, pageIndex and pageBeforeRefresh the same
 * way as a paged list. A failure to load the balances goes to showError, which replaces the
 * content with the error view.
 */
package com.syvofen.tenet.module.property.activity.prepay;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.property.PrepayInfo;
import com.syvofen.tenet.bean.property.RechargeBalance;
import com.syvofen.tenet.bean.property.RechargeRecord;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.load.EmptyCallback;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.module.property.adapter.prepay.PrepayRechargeRecordAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.syvofen.tenet.view.banner.adapter.PrepayReChargeBannerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.loading.callback.Callback;
import com.zhpan.bannerview.BannerViewPager;

import app.property.recharge.view.RechargeCallback;
import app.property.recharge.view.RechargeView;
import app.property.recharge.RechargePresenter;
import app.widget.TitleBar2;
import app.loading.LoadingManager;
import app.loading.layout.ContextViewListener;
import app.loading.layout.LoadingWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/PropertyFee/Recharge")
public class PrepayRechargeActivity extends BaseActivity implements RechargeView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.house_banner_view)
    public BannerViewPager mHouseBannerView;

    public TitleBar2 titleBar;
    /**
     * House read from the "house" intent extra; its getBurId value keys every balance and record
     * request.
     */
    public PrepayInfo.House house;
    public PrepayRechargeRecordAdapter recordAdapter;
    public RechargeCallback presenter;
    public LoadingWrapper loadService;

    /**
     * Balances last shown in the banner, in banner page order, so a page position picks the
     * balance with the same index.
     */
    public List<RechargeBalance> balances;
    /**
     * Balance whose records are listed; null until a banner page is picked, and refresh and
     * load-more do nothing while it is null.
     */
    public RechargeBalance selectedBalance;
    public RechargeRecord rechargeRecord;

    /**
     * 刷新加载
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int pageIndex = 1;
    /**
     * Page saved when a refresh starts and restored if that refresh fails, for example back to 3
     * after a failed refresh from page 3.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Read by the refresh and load-more handlers; showRecord and showRecordError set it back to
     * false.
     */
    public boolean loading = false;

    public final void initBannerView() {
        mHouseBannerView
                .setAutoPlay(false)
                .setCanLoop(false)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_36))
                .setPageStyle(8)
                .setIndicatorVisibility(8)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(0)
                .setAdapter(new PrepayReChargeBannerAdapter())
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Ignores a position with no matching balance, for example position 2 when
                        // only two balances are held.
                        if (balances == null || balances.isEmpty() || position >= balances.size()) {
                            return;
                        }
                        selectedBalance = balances.get(position);
                        // Switching balance starts its records over at page 1 in INIT state with
                        // the loading view and drops the previous balance's record.
                        pageIndex = 1;
                        refreshState = RefreshStateEm.INIT;
                        rechargeRecord = null;
                        presenter.loadRecharge(String.valueOf(house.getBurId()), selectedBalance.getTermId(), pageIndex, true);
                    }
                })
                .create();
    }

    @Override
    public void showRecord(RechargeRecord record) {
        rechargeRecord = record;
        List<RechargeRecord.Log> data;
        if (record != null) {
            data = record.getLogList();
        } else {
            data = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                recordAdapter.setNewData(data);
                // Clears any no-more-data state left over from the previous balance's list.
                mRefreshLayout.resetNoMoreData();
                break;
            case REFRESH:
                recordAdapter.setNewData(data);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                if (data.size() > 0) {
                    recordAdapter.addData(data);
                    mRefreshLayout.finishLoadMore();
                } else {
                    // An empty load-more page marks the list as having no more data.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // 如果当前非加载更多，且没数据了（则隐藏刷新或加载更多）
        if (refreshState != RefreshStateEm.MORE && data.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void showBalances(List<RechargeBalance> data) {
        // The banner shows the new list; when it is empty the whole content is replaced by the
        // empty view.
        balances = data;
        mHouseBannerView.refreshData(balances);
        if (balances.size() > 0) {
            mHouseBannerView.setCurrentItem(0);
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }

        // 初始页面加载，或重新加载页面后设置缴费页面记录
        if (selectedBalance != null) {
            pageIndex = 1;
            refreshState = RefreshStateEm.INIT;
            presenter.loadRecharge(String.valueOf(house.getBurId()), selectedBalance.getTermId(), pageIndex, true);
        } else {
            dismissAll();
        }
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showMessage(String message) {
        showWarningToast(message);
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void initEvent() {
        presenter = new RechargePresenter(this);
        // Without a house there is nothing to load, matching initView, which then leaves the views
        // unset.
        if (house == null) {
            return;
        }
        presenter.loadBalances(String.valueOf(house.getBurId()));
    }

    @Override
    public void initParams() {
        setContentView(R.layout.prepay_activity_recharge);
    }

    @Override
    public void initView() {
        house = (PrepayInfo.House) getIntent().getSerializableExtra("house");
        if (house == null) {
            return;
        }

        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle(house.getHinfo()).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();

        RefreshConfig.initOfList(this, mRefreshLayout, true);
        // A retry asks for the balances again, which in turn reloads the selected balance's
        // records.
        loadService = LoadingManager.getInstance().bindWithListener(mRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //重试事件
                presenter.loadBalances(String.valueOf(house.getBurId()));
            }
        });
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // Without a selected balance there are no records to refresh, so the indicator
                    // is closed as failed.
                    if (selectedBalance == null) {
                        mRefreshLayout.finishRefresh(false);
                        return;
                    }
                    pageBeforeRefresh = pageIndex;
                    // 页面置为1
                    pageIndex = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    presenter.loadRecharge(String.valueOf(house.getBurId()), selectedBalance.getTermId(), pageIndex, false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    if (selectedBalance == null) {
                        mRefreshLayout.finishRefresh(false);
                        return;
                    }
                    // Asks for the next page; showRecordError takes the increment back if it
                    // fails, for example from 3 to 2.
                    pageIndex++;
                    refreshState = RefreshStateEm.MORE;
                    presenter.loadRecharge(String.valueOf(house.getBurId()), selectedBalance.getTermId(), pageIndex, false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Divider between record rows drawn from R.drawable.divider.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL,
                R.drawable.divider));
        mRecyclerView.setItemAnimator(null);
        // 缴费信息列表
        recordAdapter = new PrepayRechargeRecordAdapter(new ArrayList<>());
        recordAdapter.bindToRecyclerView(mRecyclerView);
        // Set once here, so an empty record page shows data_empty_view without further setup.
        recordAdapter.setEmptyView(R.layout.data_empty_view);

        // 初始化轮播图
        initBannerView();

        // 默认没数据时，隐藏刷新与加载更多
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void showError(String message) {
        loadService.showCallback(ErrorCallback.class);
        // The error view's message_text is filled with the same message through the listener when
        // the view is attached.
        loadService.withCallback(ErrorCallback.class, new ContextViewListener() {
            @Override
            public void onViewAttached(Context context, View view) {
                ((TextView)view.findViewById(R.id.message_text)).setText(message);
            }
        });
        showToast(message);
    }

    @Override
    public void showRecordError(String message) {
        showToast(message);
        loading = false;
        switch (refreshState) {
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageIndex--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

}
