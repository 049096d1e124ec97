/*
 * Shows the payment history list with two category tabs, a toggleable panel of period filters, and
 * an error view with a reload button. initEvent creates the presenter and, when a network is
 * available, asks it for history with 0. The presenter answers through showHistory, onFailure or
 * showTip, and these choose between the list, the empty view and the network-error layout. Period
 * buttons mark their own tab as selected and query again with a past time divided by 1000. The
 * reload button queries again through ThrottledClickListener, which reaches the presenter via
 * getPresenter.
 */
package com.syvofen.tenet.module.pay.park.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.ValbeTiaHistoryBean;
import com.syvofen.tenet.module.pay.park.adapter.PFRecordAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.valbetia.contract.ValbeTiaHistoryQuery;
import app.valbetia.contract.ValbeTiaHistoryView;
import app.valbetia.presenter.ValbeTiaHistoryPresenter;
import app.util.LogUtil;
import app.util.NetworkUtils;
import app.util.PastTimeUtil;
import app.widget.TitleBar2;

import java.util.List;

@Route(path = "/Park/FeeList")
public class PFRecordActivity extends BaseActivity implements ValbeTiaHistoryView {

    public TitleBar2 titleBar;
    @BindView(R.id.tab_auth_record)
    public LinearLayout mTabAuth;
    @BindView(R.id.text_auth_record)
    public TextView text_auth_record;
    @BindView(R.id.tab_door_record)
    public LinearLayout mTabDoor;
    @BindView(R.id.text_door_record)
    public TextView text_door_record;
    @BindView(R.id.recycle_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.no_data_view)
    public TextView no_data_view;
    @BindView(R.id.layout_net_err)
    public LinearLayout lay_net_err;
    @BindView(R.id.right_bt)
    public Button right_bt;
    @BindView(R.id.seek_ll_one)
    public LinearLayout seek_ll_one;
    @BindView(R.id.seek_one_month)
    public TextView seek_one_month;
    @BindView(R.id.seek_three_month)
    public TextView seek_three_month;
    @BindView(R.id.seek_six_month)
    public TextView seek_six_month;
    @BindView(R.id.seek_twelve_months)
    public TextView seek_twelve_months;
    @BindView(R.id.seek_ll_two)
    public LinearLayout seek_ll_two;
     @BindView(R.id.tv_reload)
     public TextView tv_reload;
     @BindView(R.id.view_show)
     public View view_show;


    // 分割线
    public RecycleViewDivider divider;
    public PFRecordAdapter adapter;
    /**
     * Filled by initTabs in the order one, three, six and twelve months, matching the indices
     * passed to selectSeekTab.
     */
    public TextView[] tabs = new TextView[4];

    //点击次数
    public int clickCount = 0;
    /**
     * Created in initEvent; the period buttons and the reload path call it, so they rely on
     * initEvent having run.
     */
    public ValbeTiaHistoryQuery presenter;
    public ValbeTiaHistoryBean feeHistory;

    public static int getClickCount(PFRecordActivity activity) {
        return activity.clickCount;
    }

    public static int incrementClickCount(PFRecordActivity activity) {
        // Post-increment, so the value returned is the count before this call adds one.
        return activity.clickCount++;
    }

    public static ValbeTiaHistoryQuery getPresenter(PFRecordActivity activity) {
        return activity.presenter;
    }

    @Override
    public void showTip(String msg) {
        // Network-level errors show the error layout and hide the empty view, the reverse of what
        // onFailure does.
        dismissToasts();
        no_data_view.setVisibility(View.GONE);
        lay_net_err.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvent() {
        // 停车费查询
        presenter = new ValbeTiaHistoryPresenter(this, this);
        // Without a network no query is sent, and only the error layout and a toast are shown; the
        // reload button is then the way to query again.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            presenter.queryHistory(0L);
            showWarningToast("");
        } else {
            lay_net_err.setVisibility(View.VISIBLE);
            showToast4(getString(R.string.is_ok_network));
        }
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_pay_record);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back).setRightTextRes(R.string.mine_select).setTitleRes(R.string.mine_pay_record).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setOnRightClickListener(new TitleBar2.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // Odd counts show the filter panel and even counts hide it, so the first tap opens
                // it, the second closes it and the third opens it again.
                clickCount++;
                // 判断seek_ll是否显示
                if (getClickCount(PFRecordActivity.this) % 2 == 0) {
                    seek_ll_one.setVisibility(View.GONE);
                    seek_ll_two.setVisibility(View.GONE);
                    view_show.setVisibility(View.GONE);
                } else {
                    seek_ll_one.setVisibility(View.VISIBLE);
                    seek_ll_two.setVisibility(View.VISIBLE);
                    view_show.setVisibility(View.VISIBLE);
                }
            }
        }).build();

        // 初始化recyclerView
        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //加入分隔线
        mRecyclerView.addItemDecoration(divider);

        adapter = new PFRecordAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // Must run before any selectSeekTab call, because that method walks the tabs array.
        initTabs();
        // The filter panel starts hidden, which matches clickCount 0 being even.
        seek_ll_one.setVisibility(View.GONE);
        seek_ll_two.setVisibility(View.GONE);
        text_auth_record.setText("停车费");
        text_door_record.setText("物业费");

        // The first tab starts highlighted; selectTab changes only the tab styling and sends no
        // query.
        selectTab(true);

        // Taps on the reload text go through the throttling listener, so quick repeat taps within
        // the interval are dropped.
        tv_reload.setOnClickListener(new ThrottledClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting these on destroy clears the toggle count and the last loaded result.
        clickCount = 0;
        feeHistory = null;
    }

    @Override
    public void onFailure(String msg) {
        dismissToasts();
        // A failure shows the empty view rather than the network-error layout.
        no_data_view.setVisibility(View.VISIBLE);
        lay_net_err.setVisibility(View.GONE);
        LogUtil.log("dev", "---> getPFRecord onFailure");
    }

    @OnClick({R.id.seek_one_month, R.id.seek_three_month, R.id.seek_six_month, R.id.seek_twelve_months, 2131297627,
            R.id.tab_auth_record, R.id.tab_door_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_auth_record:
                selectTab(true);
                break;
            case R.id.tab_door_record:
                selectTab(false);
                break;
            case R.id.seek_one_month:
                selectSeekTab(0);
                // Each period button marks its own index as selected and queries again with a past
                // time from PastTimeUtil, divided by 1000 before it is sent.
                presenter.queryHistory(PastTimeUtil.getPastTimeMillis(2) / 1000);
                break;
            case R.id.seek_three_month:
                selectSeekTab(1);
                presenter.queryHistory(PastTimeUtil.getPastTimeMillis(3) / 1000);
                break;
            case R.id.seek_six_month:
                selectSeekTab(2);
                presenter.queryHistory(PastTimeUtil.getPastTimeMillis(4) / 1000);
                break;
            case R.id.seek_twelve_months:
                selectSeekTab(3);
                presenter.queryHistory(PastTimeUtil.getPastTimeMillis(5) / 1000);
                break;
        }
    }

    public final void initTabs() {
        tabs[0] = seek_one_month;
        tabs[1] = seek_three_month;
        tabs[2] = seek_six_month;
        tabs[3] = seek_twelve_months;
    }

    public final void selectSeekTab(int i) {
        showWarningToast("");
        // Selects only index i and clears the rest; an index outside 0 to 3 leaves all four
        // cleared.
        for (int j = 0; j < tabs.length; j++) {
            if (j == i) {
                tabs[j].setSelected(true);
            } else {
                tabs[j].setSelected(false);
            }
        }
    }

    /**
     * true highlights the first tab (停车费) and false highlights the second (物业费); each branch sets
     * both tabs, so the previous highlight is cleared.
     */
    public final void selectTab(boolean isLock) {
        if (isLock) {
            mTabAuth.setBackgroundResource(R.drawable.auth_record_bg);
            text_auth_record.setTextColor(getResources().getColor(R.color.bottom_font_color_press));
            mTabDoor.setBackgroundResource(0);
            text_door_record.setTextColor(getResources().getColor(R.color.bottom_font_color));
        } else {
            mTabAuth.setBackgroundResource(0);
            text_auth_record.setTextColor(getResources().getColor(R.color.bottom_font_color));
            mTabDoor.setBackgroundResource(R.drawable.auth_record_bg);
            text_door_record.setTextColor(getResources().getColor(R.color.bottom_font_color_press));
        }
    }

    @Override
    public void showHistory(ValbeTiaHistoryBean bean) {
        LogUtil.log("dev", "---> getPFRecord bean:" + bean);
        feeHistory = bean;
        dismissToasts();
        // The adapter gets the whole bean and redraws every row; the empty view below is chosen
        // only from bean.data, so a null or empty list shows it.
        adapter.setFeeHistory(bean);
        adapter.notifyDataSetChanged();
        List<ValbeTiaHistoryBean.Order> list = bean.data;
        if (list != null && list.size() != 0) {
            no_data_view.setVisibility(View.GONE);
        } else {
            no_data_view.setVisibility(View.VISIBLE);
        }
        // Any delivered result hides the network-error layout, even a result with no rows.
        lay_net_err.setVisibility(View.GONE);
    }

}
