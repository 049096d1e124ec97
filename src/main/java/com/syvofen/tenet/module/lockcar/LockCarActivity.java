/*
 * Shows the user's registered cars in a list and lets each one be locked or unlocked through
 * CarControlPresenter, which reports back through the CarControlView callbacks. onResume and the
 * reload link request the list. The loaded, error and failed callbacks then switch between the
 * list, the empty tip with its add button, and the network-error layout. A tap on a row's lock
 * button records currentPosition and sends a lock or unlock request chosen by the car's type, and
 * the success callbacks flip that car's type between "0" and "1" and redraw. The cars list is the
 * same instance the adapter displays, so it is cleared and refilled in place.
 */
package com.syvofen.tenet.module.lockcar;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.car.Car;
import com.syvofen.tenet.bean.car.CarListBean;
import com.syvofen.tenet.view.RecycleViewDivider;

import com.alibaba.android.arouter.launcher.ARouter;
import car.control.CarControlPresenter;
import car.control.CarControlView;
import app.util.NetworkUtils;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/LockCar/Lock")
public class LockCarActivity extends BaseActivity implements CarControlView {


    @BindView(R.id.lock_recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.empty_tip)
    public LinearLayout empty_tip;
    @BindView(R.id.add_car_bt)
    public Button add_car_bt;
    @BindView(R.id.curr_parking)
    public TextView curr_parking;
    @BindView(R.id.layout_net_err)
    public LinearLayout lay_net_err;

    @BindView(R.id.tv_reload)
    public TextView tv_reload;

    public RecycleViewDivider divider;
    public LockCarAdapter adapter;
    public TitleBar2 titleBar;
    /**
     * Shared with LockCarAdapter, which receives this instance at construction; the callbacks
     * change it in place and then rebind the adapter.
     */
    public List<Car> cars = new ArrayList<>();
    /**
     * Row index of the last lock-button tap; onLockSuccess and onUnlockSuccess update the car at
     * this index, so it must be set before a request is sent.
     */
    public int currentPosition;
    /**
     * Assigned in initEvent; onResume, the row click handler and ReloadClickListener all call it,
     * so it must exist before any of them runs.
     */
    public CarControlPresenter presenter;

    /*以下定位*/
    public boolean locating = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Every view or flag change here is posted with runOnUiThread, so this callback can be
     * delivered on any thread.
     */
    public BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server error only sets the failure text and returns, leaving
            // locating true so a later successful fix is still taken.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        curr_parking.setText("定位失败.");
                    }
                });
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // locating is read and cleared on the UI thread, so after the first successful
                    // fix passes, every later one returns here.
                    if (!locating) {
                        return;
                    } else {
                        // 只处理第一次成功的定位结果
                        locating = false;
                    }
                    // Coordinates become strings by concatenation, e.g. a longitude of 116.4 is
                    // stored as "116.4".
                    HashMap<String, String> options = new HashMap<>();
                    options.put("lng", "" + location.getLongitude());
                    options.put("lat", "" + location.getLatitude());
                }
            });
        }
    };

    @OnClick(R.id.location_rl)
    public void onViewClicked() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // With a connection, a toast is shown and the list is requested with argument 0, and the
        // list callbacks dismiss the toast. Without a connection, only the network-error layout
        // stays visible.
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            showWarningToast("");
            presenter.loadCarList(0);
        } else {
            lay_net_err.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            empty_tip.setVisibility(View.GONE);
            add_car_bt.setVisibility(View.GONE);
            showToast4(getString(R.string.is_ok_network));
        }
    }

    @Override
    public void initEvent() {
        presenter = new CarControlPresenter(this, this);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_lock_car);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back).setTitle(R.string.text_car_lock).
                setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).build();

        divider = new RecycleViewDivider(this, 0,
                R.drawable.divider_8);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(divider);

        adapter = new LockCarAdapter(cars, activity);
        mRecyclerView.setAdapter(adapter);
        // Only taps on a row's lock_view are handled; the adapter registers that child view in
        // convert.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lock_view) {
                    // 锁车 / 开锁
                    currentPosition = position;
                    // Type "0" sends a lock request and type "1" an unlock request, and a blank or
                    // other type does nothing. Either request needs a non-blank punitId; otherwise
                    // the not-in-the-lot message is shown instead.
                    if (!TimeTextUtil.isBlankText(cars.get(position).type) && "0".endsWith(cars.get(position).type)) {
                        // 锁车
                        if (!TimeTextUtil.isBlankText(cars.get(position).punitId)) {
                            showWarningToast("");
                            presenter.lockCar(cars.get(position).carNumber, cars.get(position).punitId);
                        } else {
                            showToast4("该车辆不在场内！");
                        }
                    } else if (!TimeTextUtil.isBlankText(cars.get(position).type) && "1".endsWith(cars.get(position).type)) {
                        // 开锁
                        if (!TimeTextUtil.isBlankText(cars.get(position).punitId)) {
                            showWarningToast("");
                            presenter.unlockCar(cars.get(position).carNumber, cars.get(position).punitId);
                        } else {
                            showToast4("该车辆不在场内！");
                        }
                    }
                }
            }
        });

        // Reloading goes through ReloadClickListener, which throttles repeated taps before it
        // calls presenter.loadCarList(0).
        tv_reload.setOnClickListener(new ReloadClickListener(this));
    }

    @Override
    public void onCarListLoaded(CarListBean carListBean) {
        dismissToasts();
        // Each load rebuilds the list from scratch, copying plateNum into carNumber and id into
        // sql_id, along with the type and parking-unit fields.
        cars.clear();

        Car car;
        for (int i = 0; i < carListBean.data.size(); i++) {
            car = new Car();
            car.carNumber = carListBean.data.get(i).plateNum;
            car.sql_id = carListBean.data.get(i).id;
            car.type = carListBean.data.get(i).type;
            car.punitId = carListBean.data.get(i).punitId;
            car.punitName = carListBean.data.get(i).punitName;
            cars.add(car);
        }

        // The right title text counts the cars out of five, e.g. three loaded cars show "3/5".
        titleBar.setRightText(cars.size() + "/5");
        adapter.setNewData(cars);
        adapter.notifyDataSetChanged();

        // An empty response shows the empty tip and add button instead of the list; the error
        // layout is hidden either way.
        updateEmptyState(cars);
        lay_net_err.setVisibility(View.GONE);
    }

    @Override
    public void onCarListError(String error) {
        dismissToasts();
        // Unlike onCarListFailed, this keeps the list area visible and also shows the empty tip
        // and add button, hiding only the network-error layout.
        lay_net_err.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        empty_tip.setVisibility(View.VISIBLE);
        add_car_bt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCarListFailed(String error) {
        dismissToasts();
        // Shows the network-error layout, whose reload link retries, and hides the list, the empty
        // tip and the add button.
        lay_net_err.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        empty_tip.setVisibility(View.GONE);
        add_car_bt.setVisibility(View.GONE);
    }

    @Override
    public void onLockSuccess() {
        showWarningToastById(R.string.txt_lock_success);
        // The lock succeeded, so the row switches to type "1" and redraws with the unlock button
        // without reloading the list.
        cars.get(currentPosition).type = "1";
        adapter.setNewData(cars);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLockError(String text) {
        showInfoToast(text);
    }

    @Override
    public void onUnlockSuccess() {
        showWarningToastById(R.string.txt_unlock_success);
        // Mirror of onLockSuccess: type "0" makes the row offer locking again.
        cars.get(currentPosition).type = "0";
        adapter.setNewData(cars);
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses between the list and the empty tip plus add button by list size; the network-error
     * layout is not touched here.
     */
    public final void updateEmptyState(List<Car> list) {
        if (list.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            empty_tip.setVisibility(View.VISIBLE);
            add_car_bt.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            empty_tip.setVisibility(View.GONE);
            add_car_bt.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the add-car route; the view binding wires this to add_car_bt through a debounced
     * listener.
     */
    @OnClick(R.id.add_car_bt)
    public void toAddCar() {
        ARouter.getInstance().build("/Car/Add").navigation(getActivityInstance());
    }
}
