/*
 * Shows a paged list of visitor reservations with pull-to-refresh and load-more, and lets the user
 * call a visitor, preview the visitor's face photo, or accept or refuse a reservation. The
 * presenter created in initEvent fetches pages and answers through the ReservationListView
 * callbacks. refreshState and pageIndex record what kind of request is pending, and
 * showReservationList and onLoadFailed read them to decide whether to replace, append or roll
 * back. Accepting loads the user's houses, and showHouseChooser then opens the check page. A check
 * result or an EventBus refresh event, subscribed in initView and released in onDestroy, reloads
 * page one.
 */
package com.syvofen.tenet.module.visitor.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.visitor.VisitorReservation;
import com.syvofen.tenet.bo.reservation.CheckReservationBO;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.module.visitor.adapter.VisitorReservationListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.dialog.DialogFactory;
import app.listener.StringSelectListener;
import app.util2.IntentUtils;
import app.core.main.module.visitor.contract.ReservationListPresenter;
import app.main.core.module.visitor.contract.ReservationListView;
import app.visitor.presenter.VisitorListPresenter;
import app.util.TimeTextUtil;
import app.main.core.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 访客预约信息列表页
 */
@Route(path = "/Visitor/ReservationList")
public class VisitorReservationListActivity extends BaseActivity implements ReservationListView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Kind of request now pending. INIT and REFRESH replace the list, MORE appends to it, and
     * onLoadFailed uses it to pick which page index to restore.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;

    public TitleBar titleBar;

    /**
     * One-based index of the page last requested. It is reset to 1 before every full reload.
     */
    public int pageIndex = 1;
    /**
     * Page index saved before a pull-to-refresh, so that a failed refresh can put back the
     * position the user had reached.
     */
    private int pageBeforeRefresh = 1;

    /**
     * The refresh and load-more listeners only start a request while this is false. Both result
     * callbacks set it back to false.
     */
    public boolean loading = false;

    /**
     * Created in initEvent. The listeners and click handlers set up in initView call it, so they
     * rely on initEvent having run.
     */
    public ReservationListPresenter presenter; // p层

    public VisitorReservationListAdapter adapter;

    @Override
    public void initParams() {
        setContentView(R.layout.visitor_activity_reservation_list);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setLeftText("")
                .setOnLeftClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleText(R.string.home_guest_data)
                .setOnRightClickListener(new TitleBar.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到历史访客记录页
                        ARouter.getInstance().build("/Visitor/RecordList").navigation(getActivityInstance());
                    }
                })
                .build();

        EventBus.getDefault().register(this);

        // 初始化刷新列表
        RefreshConfig.initOfList(this, mRefreshLayout, true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新时，防止重复请求数据
                if (!loading) {
                    // Example: on page 3 a refresh sets pageIndex to 1, and if it fails,
                    // onLoadFailed restores 3 from here.
                    pageBeforeRefresh = pageIndex;
                    // 重置页索引
                    pageIndex = 1;
                    // 设置刷新状态
                    refreshState = RefreshStateEm.REFRESH;
                    // 加载列表数据
                    presenter.loadVisitorList(pageIndex, false);
                } else {
                    // 刷新结束
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // 累加页索引
                    pageIndex++;
                    // 设置刷新状态
                    refreshState = RefreshStateEm.MORE;
                    // 加载列表数据
                    presenter.loadVisitorList(pageIndex, false);
                } else {
                    // 加载结束
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addItemDecoration(
                new RecycleViewDivider(getActivityInstance(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));

        // With no item animator, replacing or appending data redraws rows without change
        // animations.
        mRecyclerView.setItemAnimator(null);

        adapter = new VisitorReservationListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the activity's adapter field, because the lambda parameter
                // named adapter hides it.
                VisitorReservation reservation = VisitorReservationListActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btnCall:
                        // A reservation with no mobile number makes this button do nothing.
                        if (TimeTextUtil.isEmpty(reservation.getMobile())) {
                            return;
                        }
                        startActivity(IntentUtils.getCallIntent(reservation.getMobile()));
                        break;
                    case R.id.btnSelectImage:
                        if (TimeTextUtil.isEmpty(reservation.getFaceImg())) {
                            return;
                        }
                        // The preview page takes a list of URLs. A one-item list is opened at
                        // position 0.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(reservation.getFaceImg());
                        ARouter.getInstance().build("/Common/PhotoPreview")
                                .withSerializable("url", list)
                                .withInt("position", 0)
                                .withBoolean("fileModel", false)
                                .navigation(getActivityInstance());
                        break;
                    case R.id.btnAccept:
                        // 拉取用户下的房屋信息
                        presenter.loadHouseList(reservation);
                        break;
                    case R.id.btnRefuse:
                        // The reason typed in the dialog is sent with the reservation id. The
                        // punit id is turned into a String by concatenating it with an empty
                        // string.
                        DialogFactory.showInputDialog(getAppCompatActivity(), "", true, "", new StringSelectListener() {
                            @Override
                            public void onStringSelected(String reason) {
                                // 拒绝
                                presenter.submitReservation("" + reservation.getPunitId(), reservation.getId(), reason);
                            }
                        });

                        break;
                    default:
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);

        // Load-more stays off until showReservationList receives a non-empty first page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
        switch (baseEvent.getType()) {
            case VISITOR_RESERVATION_LIST_REFRESH:
                // Reloads page one as INIT, so the list is replaced and the no-more-data mark is
                // cleared.
                pageIndex = 1;
                refreshState = RefreshStateEm.INIT;
                presenter.loadVisitorList(pageIndex, false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * 加载失败
     *
     * @param desc
     */
    @Override
    public void onLoadFailed(String desc) {
        showToast4(desc);
        loading = false;
        // An INIT load that fails only shows the message, because no refresh or load-more
        // animation is open.
        switch (refreshState) {
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                mRefreshLayout.finishRefresh(false);//刷新失败
                break;
            case MORE:
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again.
                pageIndex--;
                mRefreshLayout.finishLoadMore(false);//加载失败
                break;
        }
    }

    /**
     * 隐藏进度
     */
    @Override
    public void hideLoading() {
        dismissToasts();
    }

    @Override
    public void showAlert(String msg) {
        showWarningToast(msg);
    }

    @Override
    public void showError(String msg) {
        showToast4(msg);
    }

    @Override
    public void showMessage(String msg) {
        showToast4(msg);
    }

    /**
     * 展示房屋列表
     */
    @Override
    public void showHouseChooser(VisitorReservation reservation, List<NewHouseBean.House> houses) {
        // Null or empty shows a toast, one house opens the check page directly, and several houses
        // open a bottom menu.
        if (houses != null && houses.size() > 0) {
            if (houses.size() > 1) {
                List<CharSequence> arrays = new ArrayList<>();
                for (NewHouseBean.House house : houses) {
                    // Menu labels are added in list order, so the clicked index selects the
                    // matching entry in houses.
                    arrays.add(house.hinfo);
                }

                BottomMenu.show(arrays, new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        // 跳转至核验页
                        navigateToReservationCheck(reservation, houses.get(index));
                        return false;
                    }
                })
                        .setCancelButton(R.string.close);
            } else {
                // 直接跳转至核验页
                navigateToReservationCheck(reservation, houses.get(0));
            }
        } else {
            showToast4("您在该小区暂未添加住所");
        }
    }

    /**
     * Passes the whole reservation and the burId of the chosen house to the check page.
     */
    public final void navigateToReservationCheck(VisitorReservation reservation, NewHouseBean.House house) {
        ARouter.getInstance().build("/Visitor/ReservationCheck")
                .withSerializable("data", reservation)
                .withString("burId", house.burId)
                .navigation(getActivityInstance());
    }

    /**
     * 展示访客预约列表
     *
     * @param data
     */
    @Override
    public void showReservationList(List<VisitorReservation> data) {
        // A null result is treated as an empty page, so the code below never sees null.
        if (data == null) {
            data = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT://初始化
                adapter.setNewData(data);
                // Clears any no-more-data mark left by an earlier load-more, so paging can start
                // again.
                mRefreshLayout.resetNoMoreData();
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH://刷新
                adapter.setNewData(data);
                mRefreshLayout.finishRefresh();
                break;
            case MORE://加载更多
                // An empty MORE page leaves the list as it is and marks the end of data.
                if (data.size() > 0) {
                    adapter.addData(data);
                    mRefreshLayout.finishLoadMore();
                } else {//暂无更多
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Load-more is switched off only when a first or refreshed page is empty. Example: a
        // refresh returning 0 items disables it, while an empty MORE page keeps it enabled with
        // the end mark set above.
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
    public void onCheckResult(String result, CheckReservationBO checkReservationBO, String msg) {
        showToast4(result);
        // 刷新
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        presenter.loadVisitorList(pageIndex, true);
    }

    @Override
    public void initEvent() {
        // The presenter is built here, before the first page is requested.
        presenter = new VisitorListPresenter(this);
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        presenter.loadVisitorList(pageIndex, true);
    }

    @Override
    public Context getContext5() {
        // Returns the activity itself as the Context the presenter side asks for.
        return this;
    }

}
