/*
 * Payment-screen list of the user's cars. onCreateView inflates the layout, binds views and
 * records the host activity. initData then creates the CarControlPresenter, starts a load if the
 * network is up, and wires the adapter, the divider and the reload button. Results return through
 * the CarControlView callbacks. A loaded list is filtered, copied into cars, and shown or replaced
 * by the no-data view. An error shows the no-data view, while a failure shows the network-error
 * layout with its reload button. Tapping a row's pay button routes to the fee page with that car's
 * plate.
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
import com.syvofen.tenet.bean.car.Car;
import com.syvofen.tenet.bean.car.CarListBean;
import com.syvofen.tenet.module.pay.park.adapter.OnLineCarAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.dialog.ToastUtil;
import app.util.NetworkUtils;
import app.util.TimeTextUtil;
import car.control.CarControlPresenter;
import car.control.CarControlView;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费界面的车列表
 */
public class OnLineCarFragment extends BaseFragment implements CarControlView {

    @BindView(R.id.id_contact_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.no_data_view)
    public TextView no_data_view;

    @BindView(R.id.layout_net_err)
    public LinearLayout lay_net_err;
    @BindView(R.id.tv_reload)
    public TextView tv_reload;

    public RecycleViewDivider divider;
    public OnLineCarAdapter adapter;
    /**
     * The adapter is built on this same list instance, so clearing and refilling it followed by a
     * notify call is enough to refresh the rows.
     */
    public List<Car> cars = new ArrayList<>();

    public View rootView;


    public CarControlPresenter presenter;
    /**
     * Set to the host activity in onCreateView; initData builds the presenter, divider and adapter
     * from it, so initData must run after onCreateView.
     */
    public Context context3;
    public Unbinder unbinder;

    @Override
    public void initData() {
        presenter = new CarControlPresenter(context3, this);
        // When offline, no request is made; the network-error layout replaces the list so the user
        // can retry through tv_reload.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            presenter.loadCarList(1);
        } else {
            lay_net_err.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // The toast is shown only while the fragment is attached to an activity.
            if (isAdded()) {
                ToastUtil.showToast(R.string.is_ok_network);
            }
        }
        divider = new RecycleViewDivider(context3,
                LinearLayoutManager.HORIZONTAL, R.drawable.divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context3));
        mRecyclerView.addItemDecoration(divider);
        adapter = new OnLineCarAdapter(cars, context3);
        mRecyclerView.setAdapter(adapter);

        // position indexes cars directly, which is valid because the adapter shows that same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Card type, card pool and an empty punitId are fixed values for this route; only
                // the plate comes from the tapped car.
                String plateNum = cars.get(position).carNumber;
                ARouter.getInstance().build("/Park/Fee")
                        .withString("cardTypeId", "4") //卡类型id==4
                        .withInt("type", 0)
                        .withString("plateNum", plateNum)
                        .withString("cardPoolId", "0") //卡池id==0
                        .withString("punitId", "")//空
                        .navigation(getActivity());
            }
        });
        //重新加载点击事件
        tv_reload.setOnClickListener(new CarReloadClickListener(OnLineCarFragment.this));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_car_fee, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The activity is kept as the context for the presenter and the views built in initData.
        context3 = (getActivity());

        return rootView;
    }


    @Override
    public void onCarListLoaded(CarListBean carListBean) {
        dismissToasts();
        cars.clear();
        // A null data list leaves cars empty, which leads to the no-data view below.
        if (carListBean.data != null) {
            for (int i = 0; i < carListBean.data.size(); i++) {
                // Records without a lot name are skipped. For example, three records with one
                // blank name produce two rows.
                if (TimeTextUtil.isBlankText(carListBean.data.get(i).punitName)) {
                    continue;
                }
                Car car = new Car();
                car.id = carListBean.data.get(i).id;
                // carNumber and plateNum both take the record's plateNum, and id and sql_id both
                // take its id.
                car.carNumber = carListBean.data.get(i).plateNum;
                car.plateNum = carListBean.data.get(i).plateNum;
                car.sql_id = carListBean.data.get(i).id;
                car.type = carListBean.data.get(i).type;
                car.punitName = carListBean.data.get(i).punitName;
                car.punitId = carListBean.data.get(i).punitId;
                car.isIn = carListBean.data.get(i).isIn;
                car.unitKey = carListBean.data.get(i).unitKey;
                car.payMoney = carListBean.data.get(i).payMoney;
                cars.add(car);
            }
        }
        // The same list is passed back, and notifyDataSetChanged makes sure the rows redraw.
        adapter.setNewData(cars);
        adapter.notifyDataSetChanged();

        updateListVisibility(cars);
        // The no-data view is only shown here when no cars remain after filtering.
        if (cars.size() == 0) no_data_view.setVisibility(View.VISIBLE);
        lay_net_err.setVisibility(View.GONE);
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

    /**
     * Does nothing before initData has created the presenter.
     */
    public void reload() {
        if (presenter != null) {
            showToastMessage("");
            presenter.loadCarList(1);
        }
    }

    /**
     * These lock and unlock callbacks come from CarControlView and have no effect on this screen.
     */
    @Override
    public void onLockSuccess() {

    }

    @Override
    public void onLockError(String s) {

    }

    @Override
    public void onUnlockSuccess() {

    }


    @Override
    public void onCarListError(String s) {
        dismissToasts();
        updateListVisibility(cars);
        no_data_view.setVisibility(View.VISIBLE);
        lay_net_err.setVisibility(View.GONE);
    }

    @Override
    public void onCarListFailed(String s) {
        dismissToasts();
        no_data_view.setVisibility(View.GONE);
        lay_net_err.setVisibility(View.VISIBLE);
    }

}
