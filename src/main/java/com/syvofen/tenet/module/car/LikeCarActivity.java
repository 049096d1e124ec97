/*
 * Screen that lists the user's cars, with a title counter out of 5. It lets the user delete a car
 * after confirming, or open the add-car screen. CarListPresenter loads the list, and its results
 * come back through the CarListView callbacks. Those callbacks switch between the list, the empty
 * tip and the network error panel. The activity's cars list is the same instance the adapter
 * displays, so it is rebuilt in place on load and edited in place on delete.
 */
package com.syvofen.tenet.module.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.car.Car;
import com.syvofen.tenet.bean.car.CarListBean;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.view.RecycleViewDivider;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import app.car.presenter.CarListView;
import app.car.presenter.CarListPresenter;
import app.dialog.DialogFactory;
import app.util.NetworkUtils;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through ARouter at "/Car/Like".
 */
@Route(path = "/Car/Like")
public class LikeCarActivity extends BaseActivity implements CarListView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Not bound by ButterKnife; created in initView and used to show the count of cars.
     */
    public TitleBar2 titleBar;
    public RecycleViewDivider divider;

    @BindView(R.id.empty_tip)
    public TextView empty_tip;
    @BindView(R.id.tv_loveCar_tips)
    public TextView tv_loveCar_tips;
    @BindView(R.id.layout_net_err)
    public LinearLayout lay_net_err;
    @BindView(R.id.tv_reload)
    public TextView tv_reload;
    @BindView(R.id.add_car_bt)
    public TextView add_car_bt;

    public LikeCarAdapter adapter;
    /**
     * Passed to LikeCarAdapter as its data, so changes here are what the list shows after
     * notifyDataSetChanged.
     */
    public List<Car> cars = new ArrayList<>();

    public CarListPresenter presenter;

    @OnClick(R.id.add_car_bt)
    public void toAddCar() {
        // Opens "/Car/Add". onResume reloads the list, so a car added there appears on return.
        ARouter.getInstance().build("/Car/Add").navigation(getActivityInstance());
    }


    @Override
    public void initEvent() {
        // The presenter gets this activity as both context and view, so its results arrive in
        // showCarList, showLoadError, showError and onCarOperationSuccess.
        presenter = new CarListPresenter(this, this);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_like_car);
    }

    @Override
    public void showLoadError(String error) {
        // On a load failure, only the network error panel remains visible. The add button is
        // hidden too, so no car can be added until a reload succeeds.
        dismissToasts();
        lay_net_err.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        add_car_bt.setVisibility(View.GONE);
        empty_tip.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // Unlike showLoadError, this keeps the list area visible and shows the empty tip. The add
        // button is still hidden.
        dismissToasts();
        lay_net_err.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        add_car_bt.setVisibility(View.GONE);
        empty_tip.setVisibility(View.VISIBLE);

    }

    @Override
    public void initView() {
        (titleBar = new TitleBar2(this))
                .setLeftImage(R.mipmap.back)
                .setTitleText(R.string.home_my_car)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightText("0/5")
                .build();

        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(divider);

        adapter = new LikeCarAdapter(cars, activity);
        mRecyclerView.setAdapter(adapter);

        // Only the delete_car child is registered in LikeCarAdapter, so any child click here is a
        // delete request for that row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                DialogFactory.showConfirmDialog(getAppCompatActivity(), AppConfig.AppName, getString(R.string.text_confirm_del_car), getString(R.string.text_confirm), getString(R.string.text_cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Connectivity is checked when the user confirms, not when the dialog
                        // opens. When offline, nothing is removed and only a toast appears.
                        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            removeCarAt(position);
                        } else {
                            showToast4(getString(R.string.is_ok_network));
                        }
                        return false;
                    }
                });
            }
        });

        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWarningToast("");
                // Tapping reload issues the same request as onResume; its outcome is handled by
                // the CarListView callbacks.
                presenter.loadCarList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the list is refreshed each time. When offline,
        // the error panel and the list area are both shown, and the empty tip and add button are
        // hidden.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showWarningToast("");
            presenter.loadCarList();
        } else {
            lay_net_err.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            empty_tip.setVisibility(View.GONE);
            add_car_bt.setVisibility(View.GONE);
            showToast4(getString(R.string.is_ok_network));
        }
    }

    /**
     * 根据下标删除车辆
     */
    public final void removeCarAt(int position) {
        // The id is read before removal because removing shifts later items down. The local list
        // is changed right away without waiting for the presenter's result. For example, with 3
        // cars, deleting position 1 leaves 2, and the title reads "2/5".
        presenter.verifyCarById(cars.get(position).id);

        cars.remove(position);
        titleBar.setRightText(cars.size() + "/5");
        updateEmptyView(cars);
        // setNewData is given the same list the adapter already holds, and notifyDataSetChanged
        // then redraws every row.
        adapter.setNewData(cars);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示或者隐藏空数据的提示
     */
    public final void updateEmptyView(List<Car> cars) {
        // Used only after a deletion. After a load, showCarList sets the empty tip itself and
        // always leaves the list visible.
        if (cars.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            empty_tip.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            empty_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCarList(final CarListBean carList) {
        // Posting to the UI thread means the views are touched there whichever thread the
        // presenter calls from.
        LikeCarActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissToasts();

                // When data is null, the old list and the current panel states stay as they were;
                // only the toasts are dismissed.
                if (carList.data == null) {
                    return;
                }
                cars.clear();

                // Only plateNum and id are copied into each Car. For example, two entries yield
                // two Cars, and the title reads "2/5".
                for (int i = 0; i < carList.data.size(); i++) {
                    Car car = new Car();
                    car.carNumber = carList.data.get(i).plateNum;
                    car.id = carList.data.get(i).id;
                    cars.add(car);
                }
                adapter.setNewData(cars);
                adapter.notifyDataSetChanged();
                titleBar.setRightText(cars.size() + "/5");
                if (cars.size() == 0) {
                    empty_tip.setVisibility(View.VISIBLE);
                } else {
                    empty_tip.setVisibility(View.GONE);
                }
                lay_net_err.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A successful load is the only path that shows the add button again after an
                // error has hidden it.
                add_car_bt.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCarOperationSuccess() {
        // The only response to a completed operation is this toast; the list was already updated
        // in removeCarAt.
        showWarningToastById(R.string.txt_del_success);
    }
}
