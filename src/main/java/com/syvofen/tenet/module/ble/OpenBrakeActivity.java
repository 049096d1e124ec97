/*
 * Lists nearby gate devices found by a BLE scan and sends an open request to the chosen one.
 * initView starts the scan and a 6-second countdown that only clears toasts when it ends. Each
 * RE_BRAKE_LIST event adds a device once per address, and device names are fetched one query at a
 * time, each BRAKE_NAME reply triggering the query for the next unnamed device. When
 * BrakeListAdapter, which holds the handler, sends message 1 with an address, the open request
 * goes out directly if exactly one car is saved; otherwise a car dialog is shown and the
 * CHOICE_CAR event sends it.
 */
package com.syvofen.tenet.module.ble;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.EventBrake.EventOpenBrake;
import com.syvofen.tenet.bean.EventBrake.OpenBrakeType;
import com.syvofen.tenet.bean.MyDevice;
import com.syvofen.tenet.db.bean.MyCar;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.ble.ChoiceCarDialog;
import app.brake.ble.BrakeBluetoothManager;
import app.brake.ble.OpenBrakeBle;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 开闸
 */
@Route(path = "/Ble/OpenBrake")
public class OpenBrakeActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.no_data_view)
    public TextView mEmptyView;

    public BrakeListAdapter adapter;
    public TitleBar2 titleBar;
    public RecycleViewDivider divider;
    /**
     * Message 1 carries the device address in obj. It is kept in brakeAddress so that a later
     * CHOICE_CAR event opens the same device, and the countdown is started again so the "opening"
     * toast is cleared after 6 s if no verification result arrives.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                brakeAddress = (String) msg.obj;
                countDownTimer.start();
                // Zero saved cars, or a null list, falls to the dialog path just like two or more
                // cars.
                if (cars != null && cars.size() == 1) {
                    showWarningToast(getString(R.string.brake_openning));
                    OpenBrakeBle.getInstance().startOpenBrake(brakeAddress, cars.get(0).carNumber);
                } else {
                    showCarDialog();
                }
            }
        }
    };
    /**
     * Set to false when a name reply arrives, marking that no name query was started by addDevice
     * since then; the next added device then starts its own query and sets it back to true.
     */
    public boolean scanning = true;
    public ArrayList<MyDevice> devices = new ArrayList<>();
    /**
     * 6000 ms total with 1000 ms ticks; onTick does nothing, so only the end at 6 s has an effect.
     */
    public BrakeCountDownTimer countDownTimer = new BrakeCountDownTimer(6000, 1000);
    public String brakeAddress;
    /**
     * Loaded once in initEvent, so cars saved while this screen is open are not seen here.
     */
    public List<MyCar> cars;
    public ChoiceCarDialog.Builder choiceDialog;
    public String selectedCar;


    /**
     * 计时器
     */
    public class BrakeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public BrakeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时完毕时触发
        @Override
        public void onFinish() {
            // The event handler also calls this directly on a verification result, clearing the
            // pending toast before the result toast is shown.
            dismissToasts();
        }

        // 计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_open_brake);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; subscribers are delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back).setTitle(R.string.brake_list).setLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();
        showWarningToast("正在获取车闸...");
        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_1dp);
        //初始化设备列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(divider);
        // The countdown also runs during the scan, so the "getting brakes" toast is cleared after
        // 6 s even when no device is found.
        OpenBrakeBle.getInstance().startScan();
        countDownTimer.start();
    }

    @Override
    public void initEvent() {
        choiceDialog = new ChoiceCarDialog.Builder(this);
        choiceDialog.setMessage(R.string.brake_choice_car);
        adapter = new BrakeListAdapter(this, handler);
        mRecyclerView.setAdapter(adapter);
        cars = App.getInstance().getCallback().getMyCarDao().queryBuilder().list();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventOpenBrake data) {
        if (OpenBrakeType.RE_BRAKE_LIST == data.getEvent()) {
            MyDevice myDevice = (MyDevice) data.getResult();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addDevice(myDevice);
                    dismissToasts();
                }
            });
        }
        // Success and failure both clear the pending toast first, then show their own result.
        if (OpenBrakeType.VERIFICATION_OK == data.getEvent()) {
            countDownTimer.onFinish();
            showWarningToastById(R.string.brake_ok);
        }
        if (OpenBrakeType.VERIFICATION_OFAIL == data.getEvent()) {
            countDownTimer.onFinish();
            showToastById(R.string.brake_fail);
        }
        if (OpenBrakeType.CHOICE_CAR == data.getEvent()) {
            // The chosen car is paired with the address stored by the handler, so message 1 must
            // have come first.
            selectedCar = (String) data.getResult();
            showWarningToast(getString(R.string.brake_openning));
            OpenBrakeBle.getInstance().startOpenBrake(brakeAddress, selectedCar);
        }
        // result1 is the name and result2 the address. The local brakeAddress shadows the field,
        // so the address being opened is not changed here. Example: A and B are found; A is
        // queried because it is first, and B is not, because scanning is still true. A's reply
        // sets scanning to false and queries B. B's reply finds no blank name, so the chain stops.
        // A later device C then queries itself in addDevice.
        if (OpenBrakeType.BRAKE_NAME == data.getEvent()) {
            scanning = false;
            String brakeName = (String) data.getResult1();
            String brakeAddress = (String) data.getResult2();
            for (MyDevice device : devices) {
                if (device.getDeviceAdress().equals(brakeAddress)) {
                    device.setBrakeName(brakeName);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            for (MyDevice device : devices) {
                //如果有名称为空的继续查询
                if (TimeTextUtil.isBlankText(device.getBrakeName())) {
                    OpenBrakeBle.getInstance().queryBrakeName(device.getDeviceAdress());
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan and resets the manager before the event subscription is dropped.
        BrakeBluetoothManager.getInstance().stopLeScan();
        BrakeBluetoothManager.getInstance().reset();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Devices are compared by address, and a duplicate is ignored. The list is shown once it holds
     * at least one device and is never hidden again here.
     */
    public final synchronized void addDevice(MyDevice device) {
        boolean addDevice = true;
        for (MyDevice dev : devices) {
            if (dev.getDeviceAdress().equals(device.getDeviceAdress())) {
                addDevice = false;
                break;
            }
        }
        if (addDevice) {
            devices.add(device);
            adapter.updateDevices(devices);
            // Only the very first device starts the name chain; later ones wait for a BRAKE_NAME
            // reply to reach them.
            if (devices.size() == 1) {
                OpenBrakeBle.getInstance().queryBrakeName(device.getDeviceAdress());
            }
            if (!scanning) {
                scanning = true;
                OpenBrakeBle.getInstance().queryBrakeName(device.getDeviceAdress());
            }
            adapter.notifyDataSetChanged();
        }
        if (devices.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public final void showCarDialog() {
        // Built from the cars list each time; the CHOICE_CAR handler sends the open request with
        // brakeAddress.
        choiceDialog.create(cars).show();
    }

}
