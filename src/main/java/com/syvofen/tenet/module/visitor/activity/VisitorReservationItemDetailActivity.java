/*
 * Shows one visitor reservation, chosen by the routed punitId and id, as a single-row
 * pull-to-refresh list, with call, photo, accept and refuse actions on that row. initEvent creates
 * the VisitorDetailPresenter and starts the first load. The presenter answers through the
 * VisitorDetailView callbacks: showLoading and hideLoading or showLoadError wrap each load, and
 * showReservation fills the adapter. Accepting loads the user's houses and opens the check page
 * with the house that was picked. Refusing submits a typed reason, and the refresh event posted on
 * success is also received here, which reloads the row. The listeners read the presenter field
 * only when they fire, and the EventBus registration made in initView is undone in onDestroy.
 */
package com.syvofen.tenet.module.visitor.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.module.visitor.adapter.VisitorReservationListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.dialog.DialogFactory;
import app.listener.StringSelectListener;
import app.main.core.module.visitor.contract.VisitorDetailContract;
import app.main.core.module.visitor.contract.VisitorDetailView;
import app.main.core.widget.TitleBar;
import app.util.TimeTextUtil;
import app.util2.IntentUtils;
import app.visitor.presenter.VisitorDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 访客预约详情页
 * Opened from the visitor check message with extras "id" (the reservation) and "punitId". The
 * reservation is shown as one row of the reservation list, with the same call, photo, accept and
 * refuse actions.
 */
@Route(path = "/Visitor/ReservationItemDetail")
public class VisitorReservationItemDetailActivity extends BaseActivity implements VisitorDetailView {

    /**
     * Passed unchanged to every loadReservation call, together with reservationId.
     */
    @Autowired(name = "punitId")
    public String punitId; //单位id

    @Autowired(name = "id")
    public int reservationId; //预约id

    public SmartRefreshLayout mRefreshLayout;

    public RecyclerView mRecyclerView;

    public TitleBar titleBar;

    public VisitorDetailContract presenter; // p层

    public VisitorReservationListAdapter adapter;

    @Override
    public void initParams() {
        // The list layout is reused because it supplies the refreshLayout and recyclerView ids
        // that initView looks up.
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
                .build();

        // Registering here lets onBaseEvent receive refresh events, including the one this
        // activity posts itself after a refusal.
        EventBus.getDefault().register(this);

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down reloads the same reservation. The spinner is stopped by hideLoading
                // on success or by showLoadError on failure.
                presenter.loadReservation(punitId, reservationId);
            }
        });
        // The list only ever holds the one reservation, so there is nothing more to load.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // With no item animator, replacing the single row on each reload redraws it at once
        // instead of animating a change.
        mRecyclerView.setItemAnimator(null);

        // Starts empty. The row arrives through showReservation.
        adapter = new VisitorReservationListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity's typed adapter field is used instead of the raw listener
                // parameter, so getItem returns a VisitorReservation without a cast.
                VisitorReservation reservation = VisitorReservationItemDetailActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btnCall:
                        // When TimeTextUtil.isEmpty reports no mobile number, the tap does
                        // nothing.
                        if (TimeTextUtil.isEmpty(reservation.getMobile())) {
                            return;
                        }
                        startActivity(IntentUtils.getCallIntent(reservation.getMobile()));
                        break;
                    case R.id.btnSelectImage:
                        if (TimeTextUtil.isEmpty(reservation.getFaceImg())) {
                            return;
                        }
                        // The preview page takes a list of URLs and a start position, so the
                        // single face image is wrapped in a one-element list and shown at position
                        // 0.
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
                        // The reason typed into the input dialog is submitted with the
                        // reservation's own punit id, turned into a string by concatenation, and
                        // its id. The outcome comes back through showSubmitResult or
                        // showSubmitError.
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
    }

    @Override
    public void initEvent() {
        // The presenter must exist before the first load. The refresh, click and event handlers
        // all use this same instance.
        presenter = new VisitorDetailPresenter(this);
        presenter.loadReservation(punitId, reservationId);
    }

    /**
     * The check page posts this after a reservation was accepted, so the detail shows the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
        // Events of every other type are ignored.
        if (baseEvent.getType() == BaseEventType.VISITOR_RESERVATION_LIST_REFRESH) {
            presenter.loadReservation(punitId, reservationId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in initView. The null check covers a destroy
        // that happens before initEvent has created the presenter.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void showLoading() {
        // Loading is shown as a warning toast, which hideLoading and showLoadError dismiss.
        showWarningToast(getString(R.string.geting));
    }

    @Override
    public void hideLoading() {
        dismissToasts();
        // Ends a pull-to-refresh, if one is running, as a success.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoadError(String desc) {
        dismissToasts();
        showToast4(desc);
        // Passing false ends the refresh as a failure.
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showReservation(VisitorReservation reservation) {
        List<VisitorReservation> data = new ArrayList<>();
        // A null reservation leaves the list empty, so only the empty view appears.
        if (reservation != null) {
            data.add(reservation);
        }
        adapter.setNewData(data);
        // The empty view is shown whenever the new data list has no rows.
        adapter.setEmptyView(R.layout.data_empty_view);
    }

    @Override
    public void showMessage(String msg) {
        showWarningToast(msg);
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showSubmitError(String msg) {
        showToast4(msg);
    }

    /**
     * After a refusal the list is told to reload and the detail loads the new state.
     */
    @Override
    public void showSubmitResult(String result, CheckReservationBO checkReservationBO, String msg) {
        showToast4(result);
        // Other subscribers, such as the reservation list, reload on this event, and so does
        // onBaseEvent here.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.VISITOR_RESERVATION_LIST_REFRESH));
    }

    @Override
    public void showHouseListError(String msg) {
        showToast4(msg);
    }

    /**
     * 展示房屋列表
     */
    @Override
    public void showHouseList(VisitorReservation reservation, List<NewHouseBean.House> houses) {
        // With no houses a toast is shown. With one house the check page opens directly. With
        // several houses a bottom menu lists each house's hinfo. For example, houses [A, B] give
        // the menu entries A.hinfo and B.hinfo, and tapping index 1 opens the check page for B.
        if (houses != null && houses.size() > 0) {
            if (houses.size() > 1) {
                List<CharSequence> arrays = new ArrayList<>();
                for (NewHouseBean.House house : houses) {
                    arrays.add(house.hinfo);
                }
                BottomMenu.show(arrays, new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        // 跳转至核验页
                        navigateToReservationCheck(reservation, houses.get(index));
                        return false;
                    }
                }).setCancelButton(R.string.close);
            } else {
                // 直接跳转至核验页
                navigateToReservationCheck(reservation, houses.get(0));
            }
        } else {
            // Nothing is opened when the user has no house in this community.
            showToast4("您在该小区暂未添加住所");
        }
    }

    public final void navigateToReservationCheck(VisitorReservation reservation, NewHouseBean.House house) {
        // The check page receives the whole reservation as a serializable extra and the chosen
        // house's burId.
        ARouter.getInstance().build("/Visitor/ReservationCheck")
                .withSerializable("data", reservation)
                .withString("burId", house.burId)
                .navigation(getActivityInstance());
    }
}
