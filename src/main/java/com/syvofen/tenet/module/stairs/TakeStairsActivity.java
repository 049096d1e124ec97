/*
 * Lists lift units from the user's cached stairs config and opens a chosen floor through
 * TakeStairsPresenter, then decides which replies to show. initView registers with EventBus and
 * builds the title bar, and initEvent reads the cached config and passes it to onStairsLoaded,
 * which fills the recycler. openFloor stores the chosen floor in the current* fields, shows a
 * loading dialog and sends a new sequence. Replies can arrive over BLE and over the network; both
 * ladder handlers pass them to checkOpenResult, which keeps one record per sequence in
 * preferences. presenter3 and log2 are set only in createPresenter, which must run first.
 */
package com.syvofen.tenet.module.stairs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseMvpActivity;
import com.syvofen.tenet.bean.EventStairs.EventOpenLadder;
import com.syvofen.tenet.bean.EventStairs.EventOpenLadderByNet;
import com.syvofen.tenet.bean.EventStairs.OpenLadderType;
import com.syvofen.tenet.bean.EventStairs.OpenLadderTypeByNet;
import com.syvofen.tenet.bean.OpenLadderLog;
import com.syvofen.tenet.bean.OpenLadderState;
import com.meltevel.door.bean.OpenResult;
import com.syvofen.tenet.bean.StairsResponseBean;
import com.syvofen.tenet.bean.StairsResponseFloorBean;
import com.syvofen.tenet.bean.StairsResponseUnitBean;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.module.arrears.ArrearsDialog;
import com.meltevel.community.common.util.Utils;

import app.widget.TitleBar2;

import app.binding.ActivityHolder;
import app.ble.LogCallback;
import app.ble.OpenLogUploader;
import app.stairs.presenter.FloorSelectListener;
import app.stairs.presenter.TakeStairsPresenter;
import app.util.DialogUtil;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.LogUtils2;
import app.util.PrefUtils;
import app.util2.AppUtils;
import app.util2.PreferenceHelper;
import app.util2.StringUtils2;
import app.dialog.DialogFactory;
import app.refresh.Refreshable;
import app.door.OpenDoorAs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/FindCar/TakeStairs")
public class TakeStairsActivity extends BaseMvpActivity implements FloorSelectListener, LogCallback {
    /**
     * Created in createPresenter and used for the recycler, the config, scans and floor requests.
     */
    public TakeStairsPresenter presenter3;
    /**
     * currentFloor, currentDeviceKey and currentDeviceName hold the last accepted openFloor
     * request, so request code 0 in onActivityResult can send it again.
     */
    public StairsResponseFloorBean currentFloor;
    public String currentDeviceKey;
    @BindView(R.id.stairs_null_l)
    public LinearLayout stairsNull;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Kept so that a CHECK_ARREARS event can dismiss the forced-payment dialog; it stays null
     * until onStairsLoaded shows one.
     */
    public ArrearsDialog arrearsDialog;
    public StairsResponseBean stairsBean;
    public User currentUser;
    public OpenLogUploader log2;
    public String currentDeviceName;
    public TitleBar2 titleBar;
    @Override
    public void initEvent() {
        currentUser = App.getInstance().getLoginUser();
        // The config is read from the key "STAIRS_BEAN" followed by the user's punitId; when
        // nothing is stored it is null and the list is never filled.
        stairsBean = (StairsResponseBean) PrefUtils.readObject(this,"STAIRS_BEAN" + currentUser.getPunitId());

        // The recycler is handed to the presenter before onStairsLoaded calls refreshUnits.
        presenter3.setupRecycler(recycler);
        // The access hint appears only for an admin config that does not force payment.
        if (stairsBean != null && !stairsBean.isForcePayFee() && stairsBean.getIsAdmin() == 1) {
            showAccessHint();
        }
        if(stairsBean != null) {
            onStairsLoaded(stairsBean);
        }
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_take_stairs_new);
    }

    @Override
    public void initView() {

        // Registration here is undone in onDestroy, and all four @Subscribe handlers depend on it.
        EventBus.getDefault().register(this);
        (titleBar = new TitleBar2(this))
                .setLeftIcon(R.mipmap.back).setTitle(R.string.stairs_floor).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightText(R.string.stairs2).setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/FindCar/Readme").navigation(getActivityInstance());
                    }
                }).build();
    }

    @Override
    public void onFailure(String message) {
        showToast4(message);
    }

    @Override
    public void onFloorSelected(StairsResponseFloorBean floor, String deviceMac, String deviceName) {
        openFloor(floor, deviceMac, deviceName);
    }

    @Override
    public void hideLoading() {
        dismissToasts();
    }

    @Override
    public void showLoading(String message) {
        showWarningToast(message);
    }

    public final void openFloor(StairsResponseFloorBean floor, String deviceKey, String deviceName) {
        // The floor's MAC must be non-empty and at least 12 characters long, so a 6-character
        // "AABBCC" is rejected. A rejected floor leaves the current* fields untouched and sends
        // nothing.
        if(!StringUtils2.isEmpty(floor.getBleMac())){
            if(floor.getBleMac().length()<12){
                showToast4("MAC地址无效");
                return;
            }
        }else{
            showToast4("MAC地址无效");
            return;
        }

            // The request is stored before it is sent, so the loading dialog and a later retry
            // from onActivityResult both refer to this floor.
            currentFloor = floor;
            currentDeviceKey = deviceKey;
            currentDeviceName = deviceName;
            runIfAlive(() -> {
                DialogUtil.getInstance().showLoadingForFloor(TakeStairsActivity.this, false, floor, deviceKey, false);
            });
            int seq = OpenDoorAs.generateSeq();
            presenter3.openFloor(currentUser, floor, deviceKey,deviceName, seq);


    }

    @Override
    public void onOpenFloor(StairsResponseFloorBean floor, String deviceKey, String deviceName) {
        openFloor(floor, deviceKey, deviceName);
    }

    @Override
    public void onStairsLoaded(StairsResponseBean config) {
        // The presenter receives the config before any dialog or list is built.
        presenter3.setStairsBean(config);
        // A forced-payment config shows an arrears dialog of type Force whose confirm action opens
        // the unpaid bills route; the list below is still built afterwards.
        if (config.isForcePayFee()) {
            ArrearsDialog.ArrearsInfo arrearsInfo = new ArrearsDialog.ArrearsInfo();
            arrearsInfo.setTitle("缴费提醒");
            arrearsInfo.setInfo(config.getRemindMsg());
            arrearsInfo.setConfirmText("去缴费");
            arrearsInfo.setCallback(new Refreshable() {
                @Override
                public void refresh() {
                    ARouter.getInstance().build("/PropertyFee/BillHistoryUnPaid").navigation(getActivityInstance());
                }
            });
            arrearsInfo.setType(ArrearsDialog.ArrearsType.Force);
            arrearsDialog = new ArrearsDialog(getAppCompatActivity());
            arrearsDialog.showDialog(arrearsInfo);
        }
        // With no units, the empty view replaces the recycler and refreshUnits is not called.
        if (config.getDchList().isEmpty()) {
            stairsNull.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {

            // Rows are an empty header bean of type 2 followed by every unit, typed 5 for an admin
            // (isAdmin 1) and 4 otherwise. For example, three units for a non-admin give types 2,
            // 4, 4, 4. The config's own unit beans are retyped in place.
            List<StairsResponseUnitBean> data = new ArrayList<>();
            StairsResponseUnitBean titleLadder = new StairsResponseUnitBean();
            titleLadder.setType(2);
            data.add(titleLadder);
            if (config.getIsAdmin() == 1) {
                for (StairsResponseUnitBean unitBean : config.getDchList()) {
                    unitBean.setType(5);
                    data.add(unitBean);
                }
            } else {
                for (StairsResponseUnitBean unitBean : config.getDchList()) {
                    unitBean.setType(4);
                    data.add(unitBean);
                }
            }

            presenter3.refreshUnits(data);


        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result stops here, whatever the request code.
        if (resultCode == RESULT_CANCELED) return;
        switch (requestCode) {
            case 3:
                // Request 3 starts a presenter scan and shows the scanning dialog.
                presenter3.startScan();
                DialogUtil.getInstance().showScanningLoading(this, true, 8, true);
                break;
            case 2:
                if (data == null || !data.hasExtra("status")) {
                    return;
                }
                break;
            case 0:

                // Request 0 resends the request stored by the last openFloor with a fresh sequence
                // and logs it with type 0 and status 2. currentFloor must already be set, or the
                // getBleMac call fails.
                runIfAlive(() -> {
                    DialogUtil.getInstance().showLoadingForFloor(TakeStairsActivity.this, false, currentFloor, currentDeviceKey, false);
                });
                int seq = OpenDoorAs.generateSeq();
                presenter3.openFloor(currentUser, currentFloor, currentDeviceKey, currentDeviceName, seq);
                if (resultCode != RESULT_CANCELED) {
                    saveOpenLog(currentFloor.getBleMac(), 0, 2);

                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and stops any scan the presenter started.
        EventBus.getDefault().unregister(this);
        presenter3.stopScan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case CHECK_ARREARS: {
                // After an arrears check, the forced dialog is dismissed if one was shown, and the
                // config is fetched again through the presenter.
                if (arrearsDialog != null) {
                    arrearsDialog.dismissDialog(false);
                }
                presenter3.fetchStairsConfig(currentUser, "");
            }
            break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenLadder(EventOpenLadder msg) {
        // Only a reply whose reSeq equals the int saved under "NumByte" (0 when absent) is
        // handled, and others are dropped. LADDER_OK passes flag 1 and can show success,
        // LADDER_JURISDICTION passes flag 0 and can show the no-permission dialog, and the two
        // failure events skip the sequence check.
        if (msg.getEvent() == OpenLadderType.LADDER_OK) {
            int result = PreferenceHelper.getInstance()
                    .getInt("NumByte", 0);
            Logger.debug("OPENLADDERTEST Ble NUM_BYTE == " + result);
            Logger.debug("OPENLADDERTEST Ble ReSeq == " + msg.getReSeq());
            if (result == msg.getReSeq()) {
                boolean isExitOpenLadderResult = isExitOpenLadderResult(msg.getReSeq());
                Logger.debug("OPENLADDERTEST Ble isExitOpenLadderResult == " + isExitOpenLadderResult);
                boolean show_result = checkOpenResult(msg.getReSeq(), msg.getmOpenWay(), 1, isExitOpenLadderResult);
                if (show_result) {

                    DialogUtil.getInstance().stopLoading();
                    showOpenSuccess();
                }
            }

        } else if (msg.getEvent() == OpenLadderType.LADDER_OFF) {
            onOpenFailed("蓝牙乘梯失败");
        } else if (msg.getEvent() == OpenLadderType.LADDER_JURISDICTION) {
            int result = PreferenceHelper.getInstance()
                    .getInt("NumByte", 0);
            Logger.debug("OPENLADDERTEST Ble NUM_BYTE == " + result);
            Logger.debug("OPENLADDERTEST Ble ReSeq == " + msg.getReSeq());
            if (result == msg.getReSeq()) {
                boolean isExitOpenLadderResult = isExitOpenLadderResult(msg.getReSeq());
                Logger.debug("OPENLADDERTEST Ble isExitOpenLadderResult == " + isExitOpenLadderResult);
                boolean show_result = checkOpenResult(msg.getReSeq(), msg.getmOpenWay(), 0, isExitOpenLadderResult);
                if (show_result) {

                    DialogUtil.getInstance().stopLoading();
                    showNoPermission();
                }
            }


        } else if (msg.getEvent() == OpenLadderType.OPEN_LADDER_ERROR_HINT) {

            onOpenFailed("蓝牙接收数据异常");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenLadderByNet(EventOpenLadderByNet msg) {
        // Handles network replies the same way as onEvenLadder; the message's way string still
        // decides which record flag is set.
        if (msg.getEvent() == OpenLadderTypeByNet.LADDER_OK) {
            int result = PreferenceHelper.getInstance()
                    .getInt("NumByte", 0);
            Logger.debug("OPENLADDERTEST Net NUM_BYTE == " + result);
            Logger.debug("OPENLADDERTEST Net ReSeq == " + msg.getReSeq());
            if (result == msg.getReSeq()) {

                boolean isExitOpenLadderResult = isExitOpenLadderResult(msg.getReSeq());
                Logger.debug("OPENLADDERTEST Net isExitOpenLadderResult == " + isExitOpenLadderResult);
                boolean show_result = checkOpenResult(msg.getReSeq(), msg.getmOpenWay(), 1, isExitOpenLadderResult);
                if (show_result) {

                    DialogUtil.getInstance().stopLoading();
                    showOpenSuccess();
                }
            }

        } else if (msg.getEvent() == OpenLadderTypeByNet.LADDER_OFF) {

            onOpenFailed("蓝牙乘梯失败");
        } else if (msg.getEvent() == OpenLadderTypeByNet.LADDER_JURISDICTION) {
            int result = PreferenceHelper.getInstance()
                    .getInt("NumByte", 0);
            Logger.debug("OPENLADDERTEST Net NUM_BYTE == " + result);
            Logger.debug("OPENLADDERTEST Net ReSeq == " + msg.getReSeq());
            if (result == msg.getReSeq()) {

                boolean isExitOpenLadderResult = isExitOpenLadderResult(msg.getReSeq());
                Logger.debug("OPENLADDERTEST Net isExitOpenLadderResult == " + isExitOpenLadderResult);
                boolean show_result = checkOpenResult(msg.getReSeq(), msg.getmOpenWay(), 0, isExitOpenLadderResult);
                if (show_result) {

                    DialogUtil.getInstance().stopLoading();
                    showNoPermission();
                }
            }

        } else if (msg.getEvent() == OpenLadderTypeByNet.OPEN_LADDER_ERROR_HINT) {

            onOpenFailed("蓝牙接收数据异常");
        }

    }




    // The same sequence may be answered over both BLE and the network; decides whether this answer is shown.
    public final boolean checkOpenResult(int reSeq, String way, int flag, boolean isExitOpenLadderResult) {
        // Returns true when this reply's dialog should be shown. For example, a first BLE success
        // for sequence 7 finds no record, saves bleFlag 1 and returns true; a later network reply
        // for 7 finds bleFlag 1 and returns false, so the result is shown once.
        boolean openSuccess = false;
        if (isExitOpenLadderResult) {
            // The record was written by the first reply for this sequence, under the same key that
            // isExitOpenLadderResult checks.
            OpenResult openResut =  (OpenResult) PrefUtils.readObject(this,String.valueOf(reSeq));
            // If an earlier reply stored a success on either channel, nothing more is shown.
            if (openResut.getBleFlag() == 1) {

            } else if (openResut.getNetFlag() == 1) {

            } else {
                // Otherwise a success is shown. For a denial, the checks below run in order and
                // decide whether it is shown.
                if (flag == 1) {
                    openSuccess = true;
                } else if (flag == 0) {

                    if (openResut.getBleFlag() == 0 && (way.equals("BLE"))) {

                    }
                    if (openResut.getBleFlag() == 0 && (way.equals("NET"))) {
                        openSuccess = true;
                    } else if (openResut.getNetFlag() == 0 && (way.equals("NET"))) {
                        openSuccess = false;
                    }
                    if (openResut.getNetFlag() == 0 && (way.equals("BLE"))) {
                        openSuccess = true;
                    }
                }
            }
        } else {
            // First reply for this sequence: the record notes which channel answered and with what
            // flag, so a second reply can be judged against it. A way other than NET or BLE saves
            // only the sequence.
            OpenResult openResut = new OpenResult();
            openResut.setSeq(String.valueOf(reSeq));
            if (way.equals("NET")) {
                openResut.setNetOpen("NET");
                openResut.setNetFlag(flag);
            } else if (way.equals("BLE")) {
                openResut.setBleOpen("BLE");
                openResut.setBleFlag(flag);
            }
            //将接收到的开门参数保存到本地
            Logger.debug("OPENLADDERTEST save begin ");
            // The key is the sequence as a decimal string, the same key that
            // isExitOpenLadderResult looks up.
            PrefUtils.saveObject(this,String.valueOf(reSeq),openResut);
            Logger.debug("OPENLADDERTEST save end ");
            Logger.debug("OPENLADDERTEST read openResut.getBleFlag() == " + ((OpenResult) PrefUtils.readObject(this,String.valueOf(reSeq))).getBleFlag());
            // A success is shown at once. A denial is shown at once only when the other channel is
            // unavailable, meaning a network denial with Bluetooth off or a BLE denial with no
            // network. Otherwise it returns false, and the saved record lets a later reply for the
            // same sequence decide.
            if (flag == 1) {
                openSuccess = true;
            } else if (way.equals("NET") && !isBluetoothEnabled()) {
                openSuccess = true;
            } else if (way.equals("BLE") && !NetworkUtils.isNetworkAvailable(Utils.getApp())) {
                openSuccess = true;
            }

        }
        Logger.debug("OPENLADDERTEST showResult ==  " + openSuccess);
        return openSuccess;

    }

    /**
     * Returns true when the adapter is on and also when no adapter is returned, so only an
     * existing adapter that is switched off gives false.
     */
    public final boolean isBluetoothEnabled() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService
                (BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        if (adapter == null || adapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when checkOpenResult has already saved a record for this sequence, meaning this is not
     * the first reply.
     */
    public final boolean isExitOpenLadderResult(int reSeq) {
        Logger.debug("OPENLADDERTEST isExitOpenLadderResult reSeq == " + reSeq);
        boolean exists = PrefUtils.contains(this,String.valueOf(reSeq));

        if (exists) {
            Logger.debug("OPENLADDERTEST isExitOpenLadderResult have exit ");
            return true;
        }
        Logger.debug("OPENLADDERTEST isExitOpenLadderResult not exit ");
        return false;
    }

    @Override
    public void onOpenFailed(String errorMsg) {
        // Shows the message and releases the loading dialog; it is reached from the failure events
        // without a sequence check and as the presenter's failure callback.
        showToast4(errorMsg);
        DialogUtil.getInstance().releaseDialog();
    }

    @Override
    public ActivityHolder createPresenter() {
        // Also creates the log uploader with this activity as both context and callback; both
        // fields stay null until this runs.
        presenter3 = new TakeStairsPresenter();
        log2 = new OpenLogUploader(this, this);
        return presenter3;
    }

    public void showNoPermission() {
        // Cancels the presenter's timeout before showing the dialog, as showOpenSuccess also does.
        // This dialog's click goes to ThrottledClickListener, which shows the bill toast.
        presenter3.cancelTimeout();
        DialogUtil.getInstance().showLoading("", false, R.mipmap.stairs_open_loading,
                R.mipmap.stairs_bill, "暂无乘梯权限", "主人,不要着急,请联系物业授权", false, "S后自动关闭", 10,
                false, new ThrottledClickListener(this), null);
    }

    public void showOpenSuccess() {
        presenter3.cancelTimeout();
        runIfAlive(() -> {
            DialogUtil.getInstance().showLoading("", false, R.mipmap.stairs_open_loading,
                    R.mipmap.stairs_success, "乘梯成功", "主人,已为您设置楼层,请通行", true, "S后自动关闭", 5, true, null, null);
        });

    }


    @Override
    public void showMessage(String message) {
        DialogFactory.showMessageDialog(getAppCompatActivity(), AppConfig.AppName, message, getString(R.string.text_confirm));
    }

    public void showAccessHint() {
        DialogFactory.showMessageDialog(getAppCompatActivity(), AppConfig.AppName, "您可到达所有授权楼层\n如需乘坐电梯请输入楼层", getString(R.string.text_confirm));
    }

    @Override
    public FloorSelectListener getView() {
        return this;
    }


    /**
     * Builds and uploads one open record for the current user. Type and status come from the
     * caller, while bluePower 0 and deviceType 1 are fixed.
     */
    public final void saveOpenLog(String mac, int type, int status) {
        OpenLadderLog openLog = new OpenLadderLog();
        openLog.setAppVer(AppUtils.getVersionName());
        openLog.setBleMac(mac);
        try {
            // A punitId that is not an integer is skipped, which leaves the field unset instead of
            // stopping the upload.
            openLog.setPunitId(Integer.parseInt(currentUser.getPunitId()));
        } catch (Exception e) {
        }
        openLog.setBluePower(0);
        openLog.setOpenStatus(status);
        // Time is in seconds since the epoch, from milliseconds divided by 1000.
        openLog.setOpenTime(System.currentTimeMillis() / 1000);
        openLog.setOpenType(type);
        openLog.setDeviceType(1);
        openLog.setPhoneModel(Build.BRAND);
        openLog.setPhoneSysModel(Build.MODEL);
        openLog.setPhoneSysVer(String.valueOf(Build.VERSION.SDK_INT));
        openLog.setMobile(String.valueOf(LogUtils2.get("mobile", "")));

        log2.upload(openLog);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadOpenLadderLogEventBus(OpenLadderState openLadderState) {
        OpenLadderLog logBean = new OpenLadderLog();
        logBean.setAppVer(AppUtils.getVersionName());
        logBean.setBleMac(openLadderState.getBleMac());
        try {
            logBean.setPunitId(Integer.parseInt(currentUser.getPunitId()));
        } catch (Exception e) {
        }
        logBean.setBluePower(0);
        logBean.setOpenStatus(openLadderState.getDoorState());
        logBean.setOpenTime(System.currentTimeMillis() / 1000);
        logBean.setOpenType(openLadderState.getOpenType());
        logBean.setDeviceType(openLadderState.getDeviceType());
        logBean.setPhoneModel(Build.BRAND);
        logBean.setPhoneSysModel(Build.MODEL);
        logBean.setPhoneSysVer(String.valueOf(Build.VERSION.SDK_INT));
        logBean.setMobile(String.valueOf(LogUtils2.get("mobile", "")));
        log2.upload(logBean);
    }


}
