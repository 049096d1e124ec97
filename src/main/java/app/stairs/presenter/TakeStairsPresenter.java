/*
 * Drives the elevator floor flow for a screen: it loads unit and floor configuration from the
 * server, fills a RecyclerView, and turns a floor choice into a BLE scan, a GATT connection and a
 * floor command. A click passes through the fee reminder dialog, an input dialog and, for a unit
 * with several floors, matching of scanned devices against configured MAC strings, before the
 * FloorSelectListener held in data is told which floor was chosen. openFloor reports the attempt
 * to the server, scans, connects and parses the reply. A 15 second CountDownTimer and the Handler
 * both lead to a timeout dialog. Fields such as manualStop, ladderOpening, timer and the
 * remembered floor are shared by these callbacks without locking.
 */
package app.stairs.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.EventStairs.EventOpenLadder;
import com.syvofen.tenet.bean.EventStairs.OpenLadderType;
import com.syvofen.tenet.bean.OpenLadderState;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.StairsResponseBean;
import com.syvofen.tenet.bean.StairsResponseFloorBean;
import com.syvofen.tenet.bean.StairsResponseUnitBean;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.module.arrears.ArrearsDialog;
import com.syvofen.tenet.module.stairs.holder.MyRecycleAdapter;

import app.refresh.Refreshable;
import app.util2.PreferenceHelper;
import app.util2.StringUtils2;
import app.dialog.ToastUtil;
import h.s.a.api.ApiNames;
import app.binding.ActivityHolder;
import app.client.core.http.callback.HttpCallback;
import app.brake.stairs.StairsBleManager;
import app.brake.stairs.StairsBluetooth;
import app.shared.core.module.stairs.callback.StairsCallback;
import h.s.a.network.UploadManager;
import app.util.DialogUtil;
import app.util.FileLogger;
import app.door.codec.ByteUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MiscUtil;
import app.util.NetworkUtils;
import app.util.PrefUtils;
import app.util.UserHouseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TakeStairsPresenter extends ActivityHolder {

    public final String TAG = "Presenter";

    // 成员变量
    public CountDownTimer timer;
    public Handler handler;
    /**
     * Last configuration passed to setStairsBean; while it is null the fee reminder dialog is
     * skipped in both click paths, since fetchStairsConfig only fills a local of the same name.
     */
    public StairsResponseBean stairsBean;
    /**
     * Set by stopScan and cleared by openFloor; while true, found devices are ignored and the end
     * of a scan does not fall back to a connect.
     */
    public boolean manualStop;
    public boolean connected = false;
    /**
     * Marks that the current openFloor attempt has already picked a device and started connecting,
     * so later scan callbacks of that attempt do nothing.
     */
    public boolean ladderOpening;
    public ArrearsDialog arrearsDialog;
    /**
     * Devices collected by startScan and used by openLadderFor to narrow a multi-floor unit; null
     * until startScan runs.
     */
    public List<BluetoothDevice> devices = null;
    /**
     * Devices already examined in the current openFloor scan, so repeated advertisements of one
     * device are checked once.
     */
    public Set<BluetoothDevice> scannedDevices;
    /**
     * Value that byte index 2 of a reply must equal for the reply to be read as an answer to the
     * floor command.
     */
    public byte ladderCommand = -45;
    /**
     * Floor, label and number of the attempt that last reached connectAndOpen; RetryClickListener
     * reopens exactly these.
     */
    public StairsResponseFloorBean floor;
    public String floorLabel;
    public String floorNumber;

    public MyRecycleAdapter adapter;

    public TakeStairsPresenter() {
        // The no-argument Handler binds to the looper of the thread that builds the presenter.
        // Every message, whatever its what value, stops the loading indicator, drops the BLE link
        // and swaps the pending timer for the timeout dialog.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                DialogUtil.getInstance().stopLoading();
                StairsBluetooth.getInstance().disconnect2();
                // Cancelling first keeps the 15 second timer from also firing OpenTimeoutListener
                // and putting a second timeout dialog over this one.
                cancelTimeout();
                showTimeoutDialog();
            }
        };
    }

    /**
     * [获取设备信息配置：设备mac地址，所属楼层等]
     */
    public void fetchStairsConfig(User user, String params) {
        // Runs only for a user whose punitId is non-empty and not "0"; otherwise nothing is sent
        // and no loading indicator appears.
        if (!StringUtils2.isEmpty(user.getPunitId()) && !user.getPunitId().equals("0")) {
            ((FloorSelectListener) data).showLoading("请求中...");
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("punitId", user.getPunitId());
            map.put("mobile", user.getMobile());
            // params is sent as bleMac; onRefresh passes an empty string here.
            map.put("bleMac", params);
            String json = JsonUtil.mapToJson(map).toString();
            UploadManager.getInstance().uploadSingleFile(ApiNames.DOOR_LC_FNUM, json, new HttpCallback() {
                @Override
                public void onSuccess(String s) {
                    try {
                        Logger.log("PresenterPresenter---> RepairRecord onResponse: " + s);
                        ResponseBean responseBean = MiscUtil.parseResponse(s);
                        // Status code 0 means success; any other code forwards the server message
                        // to onFailure and hides the loading indicator.
                        if (responseBean.getStatusCode() == 0) {
                            StairsResponseBean stairsBean = new com.google.gson.Gson().fromJson(responseBean.getData(), StairsResponseBean.class);
                            // The parsed bean is stamped with punitId and stored under
                            // "STAIRS_BEAN" plus that id before the listener receives it, e.g.
                            // punitId 12 gives the key STAIRS_BEAN12.
                            if (stairsBean != null && user != null && !TextUtils.isEmpty(user.getPunitId())) {
                                stairsBean.setPunitId(user.getPunitId());
                                PrefUtils.saveObject(activity, "STAIRS_BEAN" + user.getPunitId(), stairsBean);
                                ((FloorSelectListener) data).onStairsLoaded(stairsBean);
                                ((FloorSelectListener) data).hideLoading();
                            }
                        } else {
                            ((FloorSelectListener) data).onFailure(responseBean.getMessage());
                            ((FloorSelectListener) data).hideLoading();
                        }
                    } catch (Exception exception) {
                        // Parse errors are logged and reported to the listener, which also hides
                        // the loading indicator.
                        Logger.log(TAG + " " + exception.getMessage());
                        ((FloorSelectListener) data).onFailure(activity.getString(R.string.net_unavailable));
                        ((FloorSelectListener) data).hideLoading();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ((FloorSelectListener) data).onFailure(activity.getString(R.string.net_unavailable));
                    ((FloorSelectListener) data).hideLoading();
                }
            });
        }
    }

    /**
     * [刷新楼栋单元列表数据]
     */
    public void refreshUnits(List<StairsResponseUnitBean> units) {
        // adapter is created in setupRecycler, so this must run after it or adapter is null.
        adapter.setData(units);
        adapter.notifyDataSetChanged();
    }

    /**
     * [设置适配器]
     */
    public void setupRecycler(RecyclerView mRecyclerView) {
        // Builds a vertical list whose StairsCallback routes three user actions: a floor chosen
        // with a door status, a plain click on a unit, and a refresh.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new MyRecycleAdapter(activity, new StairsCallback() {
            @Override
            public void onFloorSelected(String doorStatus, StairsResponseUnitBean unitBean) {
                // Needs Bluetooth or network before going on to the fee check and floor choice
                // with the given door status.
                if (isBluetoothOn() || NetworkUtils.isNetworkAvailable(activity)) {
                    checkArrearsThenOpen(unitBean, doorStatus);
                } else {
                    ToastUtil.showToastText("请开启蓝牙或者网络");
                }
            }

            @Override
            public void onFloorClick(StairsResponseUnitBean unit) {
                // With the fee reminder on, the dialog's confirm button opens the unpaid bill
                // route and its cancel button continues to verifyAndOpen; without the reminder the
                // input dialog shows directly.
                if (stairsBean != null && stairsBean.isTipPayFee()) {
                    ArrearsDialog.ArrearsInfo info = new ArrearsDialog.ArrearsInfo();
                    info.setTitle("缴费提醒");
                    info.setInfo(stairsBean.getRemindMsg());
                    info.setConfirmText("去缴费");
                    info.setCallback(new Refreshable() {
                        @Override
                        public void refresh() {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/PropertyFee/BillHistoryUnPaid").navigation(getActivity());
                        }
                    });
                    info.setCancelCallback(new Refreshable() {
                        @Override
                        public void refresh() {
                            verifyAndOpen(unit);
                        }
                    });
                    info.setType(ArrearsDialog.ArrearsType.Normal);
                    arrearsDialog = new ArrearsDialog(getActivity());
                    arrearsDialog.showDialog(info);
                } else {
                    verifyAndOpen(unit);
                }
            }

            @Override
            public void onRefresh() {
                // Reloads the configuration for the logged-in user with an empty bleMac.
                fetchStairsConfig(App.getInstance().getLoginUser(), "");
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.smoothScrollToPosition(0);
    }

    public final boolean isBluetoothOn() {
        // A device without a Bluetooth adapter counts as on here, so only a present but disabled
        // adapter makes this false.
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter == null || bluetoothAdapter.isEnabled();
    }

    /**
     * [停止蓝牙扫描]
     */
    public void stopScan() {
        // manualStop is set before stopping so that a late onDeviceFound or onScanFinished of the
        // running openFloor scan is ignored.
        manualStop = true;
        StairsBluetooth.getInstance().stopScan();
    }

    /**
     * [带着楼层等信息,进行蓝牙扫描和梯控开门操作，以及异步数据上传到云]
     */
    public void openFloor(User user, StairsResponseFloorBean floorbean, String label, String floorNo, int status) {
        // A null floor returns before any request, scan or timer starts.
        if (floorbean == null) {
            return;
        }
        // Reports the open attempt to the server alongside the BLE work; seq carries the status as
        // text, e.g. status 3 gives "3".
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", user.getMobile());
        map.put("bleMac", floorbean.getBleMac());

        map.put("fnum", floorNo);
        map.put("seq", "" + status);

        String json = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.OPEN_DOOR_LC_FNUM, json, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.log("PresenterhttpOpen--网络通信成功--Presenter---> RepairRecord onResponse:" + s);
                ResponseBean responseBean = MiscUtil.parseResponse(s);
                // Only a non-zero status reaches the listener, as onOpenFailed with the server
                // message; the BLE attempt goes on either way.
                if (responseBean.getStatusCode() == 0) {
                    Logger.log("PresentergetStatusCode():" + responseBean.getStatusCode());
                } else {
                    ((FloorSelectListener) data).onOpenFailed(responseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });

        // Both flags start clear for each attempt, and a fresh set drops devices seen in earlier
        // scans.
        ladderOpening = false;
        manualStop = false;
        scannedDevices = new HashSet<BluetoothDevice>();

        //开始查询,扫描蓝牙梯控5s
        StairsBleManager.getInstance().searchDevices(5000, new StairsBleManager.DeviceListener() {
            // Called for each advertisement during the 5000 ms scan; the first device that yields
            // a deviceBleMac wins the attempt.
            @Override
            public void onDeviceFound(BluetoothDevice device) {

                // Each device is examined once, and only while the scan was not stopped and no
                // device was chosen yet.
                if (!manualStop && !ladderOpening && !scannedDevices.contains(device)) {
                    scannedDevices.add(device);

                    // macAddress holds the advertised name. A name containing "DELY" is split on
                    // "-" and its second piece compared with the configured bleMac, e.g.
                    // "DELY-A1B2" gives "A1B2"; on a match the device address, uppercased without
                    // colons, is stored as deviceBleMac.
                    String macAddress = device.getName();
                    String replaceMacAddress = device.getAddress().toUpperCase().replaceAll(":", "");
                    if (!StringUtils2.isEmpty(macAddress) && macAddress.contains("DELY")) {
                        if (macAddress.split("-")[1].equals(floorbean.getBleMac()))
                            floorbean.setDeviceBleMac(replaceMacAddress);
                    } else {
                        // Other devices match only when their raw address string equals bleMac,
                        // and then bleMac itself is stored.
                        if (device.getAddress().equals(floorbean.getBleMac()))
                            floorbean.setDeviceBleMac(floorbean.getBleMac());
                    }

                    // The check reads the bean, so a deviceBleMac already set on it by an earlier
                    // attempt also lets this device proceed.
                    if (StringUtils2.isEmpty(floorbean.getDeviceBleMac())) {
                        return;
                    }
                    // Setting ladderOpening and stopping the scan before connecting makes this the
                    // only device that connects for the attempt.
                    ladderOpening = true;
                    scannedDevices.clear();
                    StairsBleManager.getInstance().stopScan();
                    floor = floorbean;
                    floorLabel = label;
                    floorNumber = floorNo;
                    // floorNo is parsed as an int for the command; a non-numeric value throws
                    // NumberFormatException here.
                    connectAndOpen(floorbean.getDeviceBleMac(), Integer.parseInt(floorNo));
                }
            }

            @Override
            public void onScanFinished() {
                // When the scan ends without a stop, an open in progress or a stored deviceBleMac,
                // the configured bleMac is used as the address and connected to anyway.
                if (manualStop || ladderOpening) {
                    return;
                }
                if (!StringUtils2.isEmpty(floorbean.getDeviceBleMac())) {
                    return;
                }
                ladderOpening = true;
                scannedDevices.clear();
                floorbean.setDeviceBleMac(floorbean.getBleMac());
                floor = floorbean;
                floorLabel = label;
                floorNumber = floorNo;
                connectAndOpen(floorbean.getDeviceBleMac(), Integer.parseInt(floorNo));
            }
        });

        // The 15 second timer starts as soon as the scan is launched, so the 5000 ms scan, the
        // connect and the reply all count against it.
        startTimeout(15, new OpenTimeoutListener(this, floorbean, label, floorNo));
    }

    /**
     * [启动蓝牙扫描，记录扫描到的梯控设备]
     */
    public void startScan() {
        // Each call starts a new list; a device is added once by BluetoothDevice equality, and
        // openLadderFor reads the list later.
        devices = new ArrayList<>();
        StairsBleManager.getInstance().scanWithCallback(new StairsBluetooth.DeviceFoundListener() {
            @Override
            public void onDeviceFound(final BluetoothDevice device, int rssi, byte[] scanRecord) {
                // 由macAddress判断梯控设备集合中是否有重复的
                if (!devices.contains(device)) {
                    devices.add(device);
                    Logger.log(TAG + "梯控名称 --------------------> " + device.getName()
                            + "/n梯控地址：" + device.getAddress());
                }
            }
        });
    }

    public void setStairsBean(StairsResponseBean stairsBean) {
        this.stairsBean = stairsBean;
    }

    /**
     * Failure dialog reached through the Handler; unlike the one in OpenTimeoutListener, its retry
     * reopens the presenter's stored floor fields and it posts no event.
     */
    public void showTimeoutDialog() {
        DialogUtil.getInstance()
                .showLoading("", false,
                        R.mipmap.stairs_open_loading,
                        R.mipmap.stairs_failur,
                        "乘梯超时",
                        "主人,不要灰心,再试一次",
                        false, "S后自动关闭", 10, false,
                        new HelpClickListener(this),
                        new RetryClickListener(this));
    }

    public void startTimeout(long interval, TimeoutCallback timeoutCallback) {
        // createTimeout reuses a non-null timer, so cancelling and nulling it first makes each
        // call build a timer for the new callback.
        cancelTimeout();
        timer = createTimeout(interval, timeoutCallback);
        timer.start();
    }

    public void checkArrearsThenOpen(StairsResponseUnitBean unit, String status) {
        // Same fee reminder as the unit click: confirm opens the unpaid bill route, cancel goes on
        // to openLadderFor; without the reminder it goes there directly.
        if (stairsBean != null && stairsBean.isTipPayFee()) {
            ArrearsDialog.ArrearsInfo info = new ArrearsDialog.ArrearsInfo();
            info.setTitle("缴费提醒");
            info.setInfo(stairsBean.getRemindMsg());
            info.setConfirmText("去缴费");
            info.setCallback(new Refreshable() {
                @Override
                public void refresh() {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/PropertyFee/BillHistoryUnPaid").navigation(getActivity());
                }
            });
            info.setCancelCallback(new Refreshable() {
                @Override
                public void refresh() {
                    openLadderFor(unit, status);
                }
            });
            info.setType(ArrearsDialog.ArrearsType.Normal);
            arrearsDialog = new ArrearsDialog(getActivity());
            arrearsDialog.showDialog(info);
        } else {
            openLadderFor(unit, status);
        }
    }

    public final void verifyAndOpen(StairsResponseUnitBean unit) {
        // The entered text becomes the status passed on. On the unit click path with the fee
        // reminder on, checkArrearsThenOpen shows the reminder again after the input.
        DialogUtil.getInstance().showTakeDialog(activity, new DialogUtil.InputCallback() {
            @Override
            public void onInput(String input) {
                DialogUtil.getInstance().dismissDialog();
                // Bluetooth and network are checked at input time, not only at click time.
                if (!isBluetoothOn() && !NetworkUtils.isNetworkAvailable(activity)) {
                    ToastUtil.showToastText("请开启蓝牙或者网络");
                } else {
                    checkArrearsThenOpen(unit, input);
                }
            }

            @Override
            public void onError(String error) {
                ((FloorSelectListener) data).showMessage(error);
            }
        });
    }

    public final void openLadderFor(StairsResponseUnitBean unit, String status) {
        // A unit with exactly one floor entry is chosen directly; zero or several entries go to
        // matching against scanned devices.
        if (unit.getDlist().size() == 1) {
            ((FloorSelectListener) data).onFloorSelected(unit.getDlist().get(0), unit.getDchName(), status);
        } else {
            // Only devices from an earlier startScan are used; with none, the full floor dialog
            // lets the user pick.
            if (devices != null && devices.size() > 0) {
                List<StairsResponseFloorBean> floors = new ArrayList<>();
                for (int k = 0; k < devices.size(); k++) {
                    String macAddress = devices.get(k).getAddress();
                    String replaceMacAddress;

                    // Each device gets a key: for a name containing "DELY-" the piece after the
                    // first dash, e.g. "DELY-A1B2" gives "A1B2", otherwise the address without
                    // colons, e.g. "AA:BB:CC:DD:EE:FF" gives "AABBCCDDEEFF"; unlike openFloor,
                    // nothing is uppercased.
                    if (!StringUtils2.isEmpty(devices.get(k).getName()) && devices.get(k).getName().contains("DELY-")) {
                        replaceMacAddress = devices.get(k).getName().split("-")[1];
                    } else {
                        replaceMacAddress = macAddress.replace(":", "");
                    }

                    Logger.log("Presenter", "扫描到设备名称：" + devices.get(k).getName() + " mac = " + replaceMacAddress);
                    // A device adds at most the first floor whose bleMac equals its key, and two
                    // devices matching one floor add it twice.
                    for (StairsResponseFloorBean bean : unit.getDlist()) {
                        if (bean.getBleMac().equals(replaceMacAddress)) {
                            floors.add(bean);
                            Logger.log(TAG + " 扫描设备属于该楼层的梯控 " + replaceMacAddress);
                            break;
                        }
                    }
                }
                // One match selects that floor, several show a list of just the matches, and none
                // shows the full floor dialog.
                if (floors.size() == 1) {
                    ((FloorSelectListener) data).onFloorSelected(floors.get(0), unit.getDchName(), status);
                } else if (floors.size() > 1) {
                    DialogUtil.getInstance().showFloorListDialog((FloorSelectListener) data, activity, unit, floors, status);
                } else {
                    DialogUtil.getInstance().showFloorDialog((FloorSelectListener) data, activity, unit, status);
                }
            } else {
                DialogUtil.getInstance().showFloorDialog((FloorSelectListener) data, activity, unit, status);
            }
        }
    }

    /**
     * [功能描述：进行蓝牙连接操作]
     */
    public void connectAndOpen(String macAddress, int floorNo) {
        // Connects to the formatted MAC with a 5000 ms timeout. The floor command is written only
        // once the descriptor write is reported, and the reply arrives in onCharacteristicChanged.
        StairsBleManager.getInstance().connectDevice(MiscUtil.formatMacAddress(macAddress), 5000L, new StairsBleManager.GattCallback() {
            @Override
            public void onConnected() {
                Logger.log(TAG + " 蓝牙连接失败 ");

                if (connected) {
                } else {
                }
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                Logger.log(TAG + " 蓝牙连接成功,执行开门操作 ");
                StairsBleManager.getInstance().writeStairsCommand(gatt, characteristic, floorNo);
            }

            //回复解析数据
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, BluetoothGattCharacteristic characteristic2) {
                Logger.log(TAG + "onCharacteristicChanged ---->> 写入数据回调：" + ByteUtil.toHexString(characteristic.getValue()));
                // The NumByte preference is logged with each reply as the sequence number, and 0
                // is used when it is absent.
                FileLogger.logError("elevator", "蓝牙,写入数据后回复,addr：" + gatt.getDevice().getAddress() + ",楼层" + floorNo
                        + ",序列号:" + PreferenceHelper.getInstance().getInt("NumByte", 0)
                        + ",命令：" + ByteUtil.toHexString(characteristic.getValue()));

                // The decimal loop and all index reads sit inside try, so a reply too short for an
                // index, e.g. three bytes when res[4] is read, lands in the catch and ends like a
                // mismatched reply.
                byte[] res = characteristic.getValue();
                String str = "";
                try {
                    for (int i = 0; i < res.length; i++)
                        str += res[i] + "  ";

                    // Byte 2 is compared with ladderCommand; on a match byte 4 decides permission
                    // and byte 5 is reported as the reply sequence in the events and logs.
                    Logger.log(TAG + " --->> 原始数据: " + str);
                    //校验回复的指令字节
                    if (ladderCommand == res[2]) {
                        int welcome = UserHouseUtil.toUnsignedInt(res[4]);           //welcome=0，无乘梯权限；否则乘梯成功

                        if (welcome == 0) {
                            // Both outcomes drop the link before posting EventOpenLadder and
                            // OpenLadderState for the replying device.
                            StairsBluetooth.getInstance().disconnect2();
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventOpenLadder(OpenLadderType.LADDER_JURISDICTION, "BLE", UserHouseUtil.toUnsignedInt(res[5])));

                            org.greenrobot.eventbus.EventBus.getDefault().post(new OpenLadderState(1, 1, 0, gatt.getDevice().getAddress()));

                            FileLogger.logError("elevator", "蓝牙,乘梯没权限,addr：" + gatt.getDevice().getAddress() + ",楼层" + floorNo
                                    + ",回复序列号:" + UserHouseUtil.toUnsignedInt(res[5]));
                            Logger.log(TAG + " --->> 乘梯没权限+++++++++++++++++++++++++++++++++++");
                        } else {
                            Logger.log(TAG + " --->> 乘梯成功+++++++++++++++++++++++++++++++++++++");

                            FileLogger.logError("elevator", "蓝牙,乘梯成功,addr：" + gatt.getDevice().getAddress() + ",楼层" + floorNo
                                    + ",回复序列号:" + UserHouseUtil.toUnsignedInt(res[5]));

                            StairsBluetooth.getInstance().disconnect2();
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventOpenLadder(OpenLadderType.LADDER_OK, "BLE", UserHouseUtil.toUnsignedInt(res[5])));

                            org.greenrobot.eventbus.EventBus.getDefault().post(new OpenLadderState(1, 1, 1, gatt.getDevice().getAddress()));
                        }
                    } else {
                        FileLogger.logError("elevator", "蓝牙,回复指令不对,addr：" + gatt.getDevice().getAddress() + ",楼层" + floorNo
                                + ",序列号:" + PreferenceHelper.getInstance().getInt("NumByte", 0));
                        // A reply with another command byte goes through the Handler, which
                        // cancels the timer and shows the timeout dialog.
                        handler.obtainMessage(1).sendToTarget();

                        org.greenrobot.eventbus.EventBus.getDefault().post(new OpenLadderState(1, 1, 4, gatt.getDevice().getAddress()));
                    }
                } catch (Exception e) {
                    FileLogger.logError("elevator", "蓝牙,解析回复指令异常,addr：" + gatt.getDevice().getAddress() + ",楼层" + floorNo
                            + ",序列号:" + PreferenceHelper.getInstance().getInt("NumByte", 0));
                    Logger.log(TAG + " " + e.toString());

                    // Parse failures end the same way as a wrong command byte.
                    handler.obtainMessage(1).sendToTarget();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OpenLadderState(1, 1, 4, gatt.getDevice().getAddress()));
                } finally {
                    Logger.log(TAG + " --->> MAC: " + gatt.getDevice().getAddress());
                }
            }
        });
    }

    public void cancelTimeout() {
        // Nulling after cancel lets createTimeout build a fresh timer next time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final CountDownTimer createTimeout(long interval, TimeoutCallback timeoutCallback) {
        if (timer == null) {
            // interval is in seconds: 15 gives a 15000 ms countdown with 1000 ms ticks, which do
            // nothing, so only onFinish acts.
            timer = new CountDownTimer(interval * 1000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // A null callback makes the timer finish without any action.
                    if (timeoutCallback != null) {
                        timeoutCallback.onTimeout();
                    }
                }
            };
        }
        return timer;
    }

    /**
     * Called once when a timer built by createTimeout runs to its end without being cancelled.
     */
    public interface TimeoutCallback {
        void onTimeout();
    }
}
