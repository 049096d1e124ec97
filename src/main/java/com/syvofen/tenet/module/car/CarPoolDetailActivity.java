/*
 * Shows the cars in one car pool as a paged, pull-to-refresh list with a statistics hint, plus
 * filtering, adding and deleting. ARouter fills the pool identifiers. initEvent reads the
 * logged-in user, creates the presenter and starts the first page and statistics loads, and the
 * presenter calls back into showPoolDetail, showStatistics and the error methods. The refresh and
 * scroll listeners and SearchSubmitListener share page, loadType and loading: loading blocks
 * overlapping requests, loadType tells showPoolDetail whether to replace or append, and page is
 * the next page to request. Filters set in the search panel stay in effect for later refreshes and
 * scroll loads.
 */
package com.syvofen.tenet.module.car;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.car.presenter.CarPoolDetailPresenter;
import app.car.presenter.CarPoolDetailView;
import app.util.AnimationUtil;
import app.widget.TitleBar2;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.bean.carpool.CarPoolDetailBean;
import com.syvofen.tenet.bean.carpool.CarPoolDetailStatistics;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.db.bean.User;
import app.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 车辆明细
 */
@Route(path = "/Car/PoolDetail")
public class CarPoolDetailActivity
        extends BaseActivity
        implements CarPoolDetailView, CancelAdapt {


    @Autowired(name = "punitId")
    public String punitId;

    @Autowired(name = "cpName")
    public String cpName;

    @Autowired(name = "cardPoolId")
    public String cardPoolId;

    /**
     * Set from the logged-in user in initEvent. Both stay null when no user is logged in and are
     * passed on unchanged to the presenter and the add page.
     */
    public String ruid;

    public String mobile;

    @BindView(R.id.car_pool_detail_rv)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.searchCarPoolLayout)
    public FrameLayout mSearchCarPoolLayout;

    @BindView(R.id.layout_hint_linear)
    public LinearLayout mHintLinear;

    @BindView(R.id.tipMessage)
    public TextView mHintMessageText;

    @BindView(R.id.add_car)
    public TextView add_car;

    public TitleBar2 titleBar;

    public CarPoolDetailPresenter presenter;

    public CarPoolDetailAdapter adapter;

    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place and
     * never replaced.
     */
    public List<CarPoolDetailBean.Body> poolList = new ArrayList<>();

    /**
     * Last statistics received, or null after a statistics error. updateHint reads it.
     */
    public CarPoolDetailStatistics statistics;

    /**
     * Filter values sent with every filtered load, where empty strings mean no filter.
     * SearchSubmitListener writes the first five fields, and extra is only ever cleared here.
     */
    public String carNo = "";

    public String carFrame = "";

    public String brand = "";

    public String color = "";

    public String series = "";

    public String extra = "";

    /**
     * Next page to request. It starts at 1 and showPoolDetail advances it after each accepted
     * response.
     */
    public int page = 1;

    /**
     * 0 is the first load or a filter load, 1 is pull-to-refresh, and 2 is a next-page load at the
     * bottom of the list. Types 0 and 1 replace the list, and type 2 appends to it.
     */
    public int loadType = 0;

    /**
     * True while a list request is outstanding. The listeners skip new requests while it is set,
     * and showPoolDetail and showError clear it.
     */
    public boolean loading = false;


    public final void resetPaging() {
        page = 1;
        loadType = 0;
        loading = false;
    }

    public final void resetFilters() {
        carNo = "";
        carFrame = "";
        brand = "";
        color = "";
        series = "";
        extra = "";
    }

    public final void updateHint() {
        // Counts are shown when either one is positive, for example 12 cars with 3 entered. A null
        // statistics object, or both counts at zero, shows the no-vehicle text instead.
        if (statistics != null && (statistics.getCarNum() > 0 || statistics.getCarInNum() > 0)) {
            mHintMessageText.setText(String.format(
                    "总车辆数：%d辆，入场车辆数：%d辆", statistics.getCarNum(), statistics.getCarInNum()));
        } else {
            mHintMessageText.setText("暂无车辆信息");
        }
    }


    @Override
    public void initParams() {
        setContentView(R.layout.activity_car_pool_detail);
    }


    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle(cpName)
                .setRightText("筛选")
                .setOnRightClickListener(new SearchToggleListener(this))
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        add_car.setOnClickListener(new AddPoolListener(this));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during an ongoing load sends nothing, but the spinner is still stopped
                // below.
                if (!loading) {
                    page = 1;
                    loadType = 1;
                    loading = true;
                    presenter.loadPoolDetailByFilter(ruid, punitId, cardPoolId, carNo, carFrame, brand, color, series, extra, page);
                    presenter.loadStatistics(ruid, punitId, cardPoolId);
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
        //滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires when the last item is fully visible and the content is scrolled further
                // with dy > 0. It requests the current page, which showPoolDetail has already
                // moved past the last page loaded.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1 && dy > 0) {
                    //如果是向上滑动且加载时网络请求完毕则允许继续加载
                    if (!loading) {
                        loadType = 2;
                        loading = true;
                        presenter.loadPoolDetailByFilter(ruid, punitId, cardPoolId, carNo, carFrame, brand, color, series, extra, page);
                    }
                }
            }
        });
        mHintMessageText.setText("");
    }


    @Override
    public void initEvent() {
        showWarningToast("");
        // Resets page state before the first load. That load keeps loadType 0, so its response
        // replaces the list.
        resetPaging();
        User user = App.getInstance().getLoginUser();
        if (user != null) {
            ruid = user.getRuid();
            mobile = user.getMobile();
        }
        presenter = new CarPoolDetailPresenter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarPoolDetailAdapter(this, poolList, R.layout.item_pool_detail);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (v.getId() == R.id.delete) {
                    DialogFactory.showConfirmDialog(getAppCompatActivity(),
                            AppConfig.AppName,
                            CarPoolDetailActivity.this.getString(R.string.delete_confirm),
                            CarPoolDetailActivity.this.getString(R.string.text_confirm),
                            CarPoolDetailActivity.this.getString(R.string.text_cancel))
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog dialog, View view) {
                                    // Deletes using the id taken from poolList at the position
                                    // that was tapped, read at the moment the user confirms.
                                    presenter.deleteCar(
                                            ruid,
                                            punitId,
                                            poolList.get(position).id
                                    );
                                    showWarningToast("");
                                    return false;
                                }
                            });
                }
            }
        });
        loading = true;
        presenter.loadPoolDetailByFilter(ruid, punitId, cardPoolId, carNo, carFrame, brand, color, series, extra, page);
        presenter.loadStatistics(ruid, punitId, cardPoolId);
    }


    @Override
    public void showPoolDetail(CarPoolDetailBean carPoolDetailBean) {
        dismissToasts();
        loading = false;
        // For a next-page load, a null or empty response ends paging: page is not advanced and the
        // list stays as it is. loading has already been cleared, so a later scroll can retry.
        if (loadType == 2) {
            if (carPoolDetailBean == null) {
                showToast4("没用更多记录");
                return;
            }
            if (carPoolDetailBean.data == null || carPoolDetailBean.data.size() <= 0) {
                showToast4("没用更多记录");
                return;
            }
        }
        // Advanced for every other response, including a null one on a first or refresh load. For
        // example, a first load of page 1 sets page to 2 for the next scroll.
        page++;
        if (poolList != null) {
            // First and refresh loads replace the list, and next-page loads append to it. For
            // example, with 20 items shown, a loadType 2 response of 10 items gives 30.
            if (loadType == 1 || loadType == 0) {
                poolList.clear();
            }
            if (carPoolDetailBean != null && carPoolDetailBean.data != null) {
                poolList.addAll(carPoolDetailBean.data);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onOperationSuccess() {
        // Resets page state so the list reloads from page 1 with the current filters, then fetches
        // the statistics again.
        dismissToasts();
        resetPaging();
        loading = true;
        presenter.loadPoolDetailByFilter(ruid, punitId, cardPoolId, carNo, carFrame, brand, color, series, extra, page);
        presenter.loadStatistics(ruid, punitId, cardPoolId);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showStatistics(CarPoolDetailStatistics statistics) {
        this.statistics = statistics;
        updateHint();
    }


    @Override
    public void showStatisticsError(String msg) {
        showToast4(msg);
        statistics = null;
        updateHint();
    }


    @Override
    public void showError(String msg) {
        showToast4(msg);
        dismissToasts();
        // Clearing loading lets the next refresh or scroll retry, and page is left unchanged.
        loading = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code AddPoolListener uses when it opens the add page. A successful
        // return clears filters and paging, then reloads the unfiltered list and the statistics.
        if (resultCode == RESULT_OK) {
            if (requestCode == 99) {
                resetPaging();
                resetFilters();
                loading = true;
                presenter.loadPoolDetail(
                        ruid,
                        punitId,
                        cardPoolId
                );
                presenter.loadStatistics(ruid, punitId, cardPoolId);
            }
        }
    }

    //判断搜索界面是打开还是关闭，如果打开则关闭搜索界面
    @Override
    public void onBackPressed() {
        // Back closes an open search panel first. Only when the panel is hidden or absent does
        // back leave the screen.
        if (mSearchCarPoolLayout != null && mSearchCarPoolLayout.getVisibility() == View.VISIBLE) {
            AnimationUtil.playHideAnimation(mSearchCarPoolLayout, R.anim.slide_search_car_pool_out);
        } else super.onBackPressed();

    }

    @OnClick({
            R.id.tipClose
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tipClose) {
            mHintLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }
}
