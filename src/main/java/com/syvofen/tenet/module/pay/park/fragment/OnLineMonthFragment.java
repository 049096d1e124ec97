/*
 * Payment-screen list of monthly-parking cars, built the same way as OnLineCarFragment but backed
 * by MonthCarPresenter. initData asks for the car list, and showCarList fills the rows. Tapping a
 * row's pay button does not navigate at once: it calls queryMonthCar with the row's park id and
 * plate, and the showMonthCar callback then opens the fee page using the card ids returned by that
 * query. showError and showMessage report failures.
 */
package com.syvofen.tenet.module.pay.park.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseFragment;
import com.syvofen.tenet.bean.MonthCar;
import com.syvofen.tenet.bean.car.Car;
import com.syvofen.tenet.module.pay.park.adapter.OnLineMonthCarAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.dialog.ToastUtil;
import app.valbetia.contract.MonthCarView;
import app.valbetia.presenter.MonthCarPresenter;
import app.util.NetworkUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费界面的车列表
 */
public class OnLineMonthFragment extends BaseFragment implements MonthCarView {

    @BindView(R.id.id_contact_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.no_data_view)
    public TextView no_data_view;

    @BindView(R.id.layout_net_err)
    public LinearLayout lay_net_err;
    @BindView(R.id.tv_reload)
    public TextView tv_reload;

    public RecycleViewDivider divider;
    public OnLineMonthCarAdapter adapter;
    public List<Car> cars = new ArrayList<>();

    public View rootView;


    public MonthCarPresenter presenter;
    /**
     * Set to the host activity in onCreateView; initData uses it for the presenter, divider and
     * adapter, so the two must run in that order.
     */
    public Context context4;
    public Unbinder unbinder;

    @Override
    public void initData() {
        presenter = new MonthCarPresenter(context4, this);
        if (NetworkUtils.isNetworkConnected(getContext())) {
            presenter.queryCarList();
        } else {
            lay_net_err.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            if (isAdded()) {
                ToastUtil.showToast(R.string.is_ok_network);
            }
        }
        divider = new RecycleViewDivider(context4,
                LinearLayoutManager.HORIZONTAL, R.drawable.divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context4));
        mRecyclerView.addItemDecoration(divider);
        adapter = new OnLineMonthCarAdapter(cars, context4);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until the presenter exists and the list has entries.
                if (presenter != null && cars != null && cars.size() > 0) {
                    showToastMessage("");
                    // The row's punitId and plate are sent to the server; navigation waits for
                    // showMonthCar.
                    presenter.queryMonthCar(cars.get(position).punitId, cars.get(position).carNumber);
                }
            }
        });
        //重新加载点击事件
        tv_reload.setOnClickListener(new MonthReloadClickListener(OnLineMonthFragment.this));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_car_fee, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The activity becomes the context passed to the presenter and the adapter.
        context4 = getActivity();

        return rootView;
    }

    /**
     * 根据列表是否为空，显示或隐藏列表
     */
    public final void updateListVisibility(List<Car> cars) {
        if (cars.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showError(String msg) {  //显示错误信息
        dismissToasts();
        updateListVisibility(cars);
        no_data_view.setVisibility(View.GONE);
        lay_net_err.setVisibility(View.VISIBLE);
    }


    @Override
    public void showMonthCar(MonthCar.Data data, String plateNum) {
        dismissToasts();

        ARouter.getInstance().build("/Park/Fee")
                .withString("cardTypeId", data.cardTypeId) //卡类型id
                .withInt("type", 0)
                .withString("plateNum", plateNum)
                .withString("cardPoolId", data.cardPoolId) //卡池id
                .withString("punitId", data.punitId)
                .navigation(getActivity());

    }

    @Override
    public void showCarList(List<Car> cars) {
        dismissToasts();
        // this.cars is refilled because the click handler indexes it.
        this.cars.clear();
        this.cars.addAll(cars);

        // The adapter receives the list passed in, while this.cars holds the same entries in the
        // same order, so a tapped position maps to the same car in both lists.
        adapter.setNewData(cars);
        adapter.notifyDataSetChanged();
        updateListVisibility(this.cars);
        // The no-data view is only shown here for an empty result; the list itself is hidden by
        // updateListVisibility.
        if (this.cars.size() == 0) no_data_view.setVisibility(View.VISIBLE);
        lay_net_err.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        // Messages from the presenter are shown as a warning toast without changing which views
        // are visible.
        showWarningToast(msg);
    }

    /**
     * 重新加载的方法
     */
    public void reload() {
        if (presenter != null) {
            showToastMessage("");
            presenter.queryCarList();
        }
    }

}
