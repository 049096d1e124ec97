/*
 * Runs one door-open attempt and turns its outcome into dialogs and DoorContract callbacks.
 * connectDoor gets a target from MacDoorOpener, takes a fresh sequence number from generateSeq,
 * starts a ten-second timer and may connect over BLE. Replies arrive as EventBus events from BLE,
 * the network or a server push (handleDoorStateMessage). The BLE and network handlers act on a
 * reply only when its sequence equals the stored NumByte, and they use updateOpenResult with
 * per-sequence records in shared storage to decide whether it is shown. They then pass a numeric
 * outcome code to handleOpenResult; the instance registers on EventBus when built and is
 * unregistered by onDestroy.
 */
package app.door;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.meltevel.community.common.util.Utils;
import com.meltevel.door.R;
import com.meltevel.door.bean.GuardMac;
import com.meltevel.door.bean.OpenDoorMessage;
import com.meltevel.door.bean.OpenDoorResult;
import com.meltevel.door.bean.OpenDoorStatus;
import com.meltevel.door.bean.OpenResult;
import com.syvofen.tenet.bean.EventDoor.OpenDoorType;
import com.syvofen.tenet.bean.EventDoor.OpenDoorTypeByBle;
import com.syvofen.tenet.bean.EventDoor.OpenDoorTypeByNet;

import app.door.ble.BleServiceHelper;
import app.door.ble.gatt.BleDoorOpener;
import app.door.ble.gatt.BleManager;
import app.door.codec.MacDoorOpener;
import app.door.event.EventOpenDoor2;
import app.door.event.EventOpenDoorByBle;
import app.door.event.EventOpenDoorByNet;
import app.dialog.ToastUtil;
import app.util.MiscUtil;
import app.util2.ActivityUtils;
import app.util2.NetworkUtil;
import app.util2.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenDoorAs {

    public static boolean sOpening;

    /**
     * Message what 1 is the delayed no-permission notice that updateOpenResult posts 1000 ms after
     * a first NET failure; when it fires it shows outcome 2. The no-argument Handler binds to the
     * Looper of the thread constructing OpenDoorAs, so that thread needs one.
     */
    private Handler noAuthHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                handleOpenResult(2);
            }
        }
    };
    private Activity activity;
    private Fragment fragment;
    /**
     * Gets every OpenDoorResult this class reports, including results posted on EventBus and
     * forwarded by upLoadOpenDoorLogEventBus.
     */
    private DoorContract resultCallback;

    /**
     * Each constructor sets only one of activity and fragment; getHostActivity and getHostContext
     * check activity first, then the fragment.
     */
    public OpenDoorAs(Activity activity, DoorContract listener, String mobile) {
        this.activity = activity;
        this.resultCallback = listener;

        init(mobile);
    }

    public OpenDoorAs(Fragment fragment, DoorContract listener, String mobile) {
        this.fragment = fragment;
        this.resultCallback = listener;

        init(mobile);
    }

    /**
     * Ten-second limit on an open attempt, created by startTimer; onTick does nothing and only the
     * finish matters.
     */
    private class OpenDoorTimer extends CountDownTimer {

        OpenDoorTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // With no guard chosen the timeout dialog is skipped, but the failure callback below
            // still runs; the dialog's exit listener retries openDoor on the same guard.
            if (guard != null) {
                showOpenDialog(guard.getDcName(), false, R.mipmap.m_stairs_ble_loading, R.mipmap.m_stairs_failur, "开门超时", "", false, "", 0, false, null, new OpenTimeoutClickListener(OpenDoorAs.this));
            }
            // Wrapped so an exception from PreferenceHelper or the callback cannot escape
            // onFinish; the last saved openDoorMac is reported with status Other.
            try {
                resultCallback.onOpenDoorResult(new OpenDoorResult(PreferenceHelper.getInstance().getString("openDoorMac", ""), OpenDoorStatus.Other));
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Gate for the success and no-permission dialogs: outcomes 1 and 2 act only while it is true
     * and then clear it, so the first accepted reply wins. showScanning sets it, and
     * delayResetOpening sets it true again 4000 ms after any outcome 1, 2 or 3.
     */
    private boolean opening;

    /**
     * Door chosen by the last DOOR_CHOICE event; supplies the name for result dialogs and the
     * target for the retry listeners, which read this field directly.
     */
    GuardMac guard;

    private OpenDoorTimer timer;

    /**
     * 接收推送的门禁开门结果
     */
    public static void handleDoorStateMessage(OpenDoorMessage message) {
        // Static, so push handling needs no instance; it only posts events, which reach every
        // registered OpenDoorAs. The DOOR_PUSH_REPLY post becomes outcome 9, for which
        // handleOpenResult has no case.
        if ((!message.getCmd().isEmpty()) && (message.getCmd().equals("noticeDoorState"))) {
            EventBus.getDefault().post(new EventOpenDoorByNet(OpenDoorTypeByNet.DOOR_PUSH_REPLY));
            String openDoorMac = "";
            try {
                openDoorMac = PreferenceHelper.getInstance().getString("openDoorMac", "");
            } catch (Exception ignore) {
            }
            //获取到的seq
            int num_byte = PreferenceHelper.getInstance().getInt("NumByte", 0);
            // State 1 counts as success only when the pushed seq equals the current NumByte. Any
            // other state posts NO_HPONE and a failure result without that check here, leaving the
            // sequence test to onOpenDoorByNetEvent. Each OpenDoorResult posted here reaches
            // resultCallback through upLoadOpenDoorLogEventBus.
            if (message.getData() != null && message.getData().getState() == 1) {
                if (num_byte == message.getData().getSeq()) {
                    EventBus.getDefault().post(new EventOpenDoorByNet(OpenDoorTypeByNet.DOOR_OK, "NET", message.getData().getSeq()));
                    EventBus.getDefault().post(new OpenDoorResult(openDoorMac, OpenDoorStatus.OpenDoorSuccess));
                }
            } else if (message.getData() != null) {
                EventBus.getDefault().post(new EventOpenDoorByNet(OpenDoorTypeByNet.NO_HPONE, "NET", message.getData().getSeq()));
                EventBus.getDefault().post(new OpenDoorResult(openDoorMac, OpenDoorStatus.Other));
                Log.e("OpenDoor", "httpOpenmsg.text=-推送开门失败(没权限)----");
            }

        }

    }

    // ----------------------------------> Const
    private static String buildSeqKey(int seq) {
        // Key of the per-sequence result record in shared storage; for example, seq 7 gives
        // RESEQ-7.
        return "RESEQ-" + seq;
    }


    // ----------------------------------> Event

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDoorByBleEvent(EventOpenDoorByBle event) {
        // A reply whose sequence is not the current NumByte is not shown, yet the BLE service,
        // connection and opener are reset for every DOOR_OK or NO_HPONE reply, so a stale reply
        // still ends the current connection.
        int reSeq;
        if (OpenDoorTypeByBle.DOOR_OK == event.getOpenDoorTypeByBle()) {
            int NUM_BYTE = PreferenceHelper.getInstance().getInt("NumByte", 0);
            reSeq = event.getReSeq();
            if (NUM_BYTE == reSeq) {
                // hasOpenResult is read before updateOpenResult because the first call for a
                // sequence writes the record that later calls detect.
                boolean isExitOpenDoorResult = hasOpenResult(reSeq);
                boolean isShow = updateOpenResult(reSeq, event.getOpenWay(), 1, isExitOpenDoorResult);
                if (isShow) {
                    handleOpenResult(1);
                }
            }
            BleServiceHelper.stopBleService(getHostContext());
            BleManager.getInstance().resetConnection();
            BleDoorOpener.getInstance(resultCallback).reset();
        }
        if (OpenDoorTypeByBle.NO_HPONE == event.getOpenDoorTypeByBle()) {
            int NUM_BYTE = PreferenceHelper.getInstance().getInt("NumByte", 0);
            reSeq = event.getReSeq();
            if (NUM_BYTE == reSeq && reSeq != 8) {
                boolean isExitOpenDoorResult = hasOpenResult(reSeq);
                boolean isShow = updateOpenResult(reSeq, event.getOpenWay(), 0, isExitOpenDoorResult);
                if (isShow) {
                    handleOpenResult(2);
                }
            }
            BleServiceHelper.stopBleService(getHostContext());
            BleManager.getInstance().resetConnection();
            BleDoorOpener.getInstance(resultCallback).reset();
        }
    }

    /**
     * Same sequence filter and teardown as the BLE handler, with openWay taken from the event
     * (handleDoorStateMessage posts NET).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDoorByNetEvent(EventOpenDoorByNet event) {
        int reSeq;
        if (OpenDoorTypeByNet.DOOR_OK == event.getOpenDoorTypeByNet()) {
            //获取当前的序列号
            int num_byte = PreferenceHelper.getInstance().getInt("NumByte", 0);
            reSeq = event.getReSeq();
            if (num_byte == reSeq) {
                boolean isExitOpenDoorResult = hasOpenResult(reSeq);
                boolean isShow = updateOpenResult(event.getReSeq(), event.getOpenWay(), 1, isExitOpenDoorResult);
                if (isShow) {
                    handleOpenResult(1);
                }
            }
            BleServiceHelper.stopBleService(getHostContext());
            BleManager.getInstance().resetConnection();
            BleDoorOpener.getInstance(resultCallback).reset();
        }
        if (OpenDoorTypeByNet.NO_HPONE == event.getOpenDoorTypeByNet()) {
            //获取当前的序列号
            int num_byte = PreferenceHelper.getInstance().getInt("NumByte", 0);
            reSeq = event.getReSeq();
            if (num_byte == reSeq) {
                boolean isExitOpenDoorResult = hasOpenResult(reSeq);
                boolean isShow = updateOpenResult(event.getReSeq(), event.getOpenWay(), 0, isExitOpenDoorResult);
                if (isShow) {
                    handleOpenResult(2);
                }
            }

            BleServiceHelper.stopBleService(getHostContext());
            BleManager.getInstance().resetConnection();
            BleDoorOpener.getInstance(resultCallback).reset();
        }
        if (OpenDoorTypeByNet.DOOR_PUSH_REPLY == event.getOpenDoorTypeByNet()) {
            handleOpenResult(9);
        }
    }

    /**
     * Scan and open events that carry no sequence check; each acts at once, and only some of them
     * reset the BLE connection and opener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventOpenDoor2 event) {
        if (OpenDoorType.DOOR_OK == event.getOpenDoorType()) {
            handleOpenResult(1);
            BleServiceHelper.stopBleService(getHostContext());
            BleManager.getInstance().resetConnection();
            BleDoorOpener.getInstance(resultCallback).reset();
        }
        if (OpenDoorType.OPEN_TIMEOUT == event.getOpenDoorType()) {
            handleOpenResult(3);
            BleServiceHelper.stopBleService(getHostContext());
            BleManager.getInstance().resetConnection();
            BleDoorOpener.getInstance(resultCallback).reset();
        }
        if (OpenDoorType.NO_DEVICE == event.getOpenDoorType()) {
            handleOpenResult(6);
            BleServiceHelper.stopBleService(getHostContext());
        }
        // CLOSE_SCAN_PROGRESS maps to outcome 7, which handleOpenResult does not handle.
        if (OpenDoorType.CLOSE_SCAN_PROGRESS == event.getOpenDoorType()) {
            handleOpenResult(7);
        }
        // Choosing a door both stores it and starts connectDoor immediately.
        if (OpenDoorType.DOOR_CHOICE == event.getOpenDoorType()) {
            setGuard((GuardMac) event.getResult());
        }
        // Expects getResult1 to be the mac String and getResult2 a Boolean; a null or non-Boolean
        // result2 throws here.
        if (OpenDoorType.DOOR_DATA == event.getOpenDoorType()) {
            OpenDoorStatus status = (boolean) event.getResult2() ? OpenDoorStatus.OpenDoorSuccess : OpenDoorStatus.Other;
            resultCallback.onOpenDoorResult(new OpenDoorResult((String) event.getResult1(), status));
        }
        if (OpenDoorType.NO_PUNITE == event.getOpenDoorType()) {
            handleOpenResult(10);
        }
        if (OpenDoorType.NO_AVALID == event.getOpenDoorType()) {
            handleOpenResult(11);
        }
        if (OpenDoorType.OPEN_DOOR_ERROR_HINT == event.getOpenDoorType()) {
            handleOpenResult(12);
            BleServiceHelper.stopBleService(getHostContext());
            BleManager.getInstance().resetConnection();
            BleDoorOpener.getInstance(resultCallback).reset();
        }
    }
    // ----------------------------------> 行为


    private void delayResetOpening() {
        // Runs on the calling thread's Looper; after 4000 ms it sets opening true again, so a
        // later reply can show its dialog even if no new scan was started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                opening = true;
            }
        }, 4000);
    }

    /**
     * Launches from whichever host exists so the result returns to that host, which has to pass it
     * to onActivityResult below for request 0x69 to be handled.
     */
    private void startActivityForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private void showOpenDialog(String dcName, boolean isShowAnim, int loadingResID, int successResID, String msg, String subMsg, boolean isShowProgressBar, String tiptext, int countDownTime, boolean isNeedExit, View.OnClickListener confirmClick, View.OnClickListener exitClick) {

        // Drops the dialog when no host Activity remains or it is finishing, then hands the
        // display to Utils.runOnUiThread.
        if (getHostActivity() == null || getHostActivity().isFinishing())
            return;
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OpenDoorDialog.getInstance().showLoading(dcName, isShowAnim, loadingResID, successResID, msg, subMsg, isShowProgressBar, tiptext, countDownTime, isNeedExit, confirmClick, exitClick);
            }
        });
    }

    private void showRequestDialog(boolean isShowAnim, int loadingResID, final int successResID, String dcName, String msg, String subMsg, boolean isShowProgressBar, String tiptext, int countDownTime, boolean isNeedExit, View.OnClickListener confirm, View.OnClickListener exit) {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityUtils activityUtils = null;
                OpenDoorDialog.getInstance().showLoadingDialog(activityUtils.getTopActivity(), isShowAnim, loadingResID, successResID, dcName, msg, subMsg, isShowProgressBar, tiptext, countDownTime, isNeedExit, confirm, exit);
            }
        });
    }

    /*
     *检查是否保存开门结果
     */

    /**
     * @param reSeq    开通序列号
     * @param openWay  开门方式
     * @param flag     开门结果
     * @param isExitOS 是否已经存在否
     */
    private boolean updateOpenResult(int reSeq, String openWay, int flag, boolean isExitOS) {
        // Decides whether this reply reaches handleOpenResult. The first reply for a sequence
        // stores an OpenResult with its channel flag: success returns true, a BLE failure returns
        // true, and a NET failure returns false but posts the delayed no-permission message,
        // leaving 1000 ms for another reply. A later reply reads the stored record and can return
        // true only if neither stored flag is 1; that record is not rewritten.
        boolean result = false;
        if (isExitOS) {
            OpenResult openDoorResult = JSON.parseObject(MiscUtil.getSharedStorage().getString(buildSeqKey(reSeq), ""), OpenResult.class);
            // A null parse result falls back to a fresh OpenResult.
            if (openDoorResult == null) openDoorResult = new OpenResult();

            if (openDoorResult.getBleFlag() != 1 && openDoorResult.getNetFlag() != 1) {
                switch (flag) {
                    case 1:
                        result = true;
                        break;
                    case 0:
                        // For a failure the four checks run in order and the last match wins: with
                        // stored netFlag 0, a BLE failure gives true and a NET failure false
                        // whatever bleFlag holds; with netFlag not 0 and bleFlag 0, BLE gives
                        // false and NET true.
                        if (openDoorResult.getBleFlag() == 0 && openWay.equals("BLE")) {
                            result = false;
                        }
                        if (openDoorResult.getBleFlag() == 0 && openWay.equals("NET")) {
                            result = true;
                        }
                        if (openDoorResult.getNetFlag() == 0 && openWay.equals("NET")) {
                            result = false;
                        }
                        if (openDoorResult.getNetFlag() == 0 && openWay.equals("BLE")) {
                            result = true;
                        }
                        break;
                }
            }

            // An accepted NET success withdraws any pending no-permission message 1.
            if (result && openWay.equals("NET") && flag == 1) {
                noAuthHandler.removeMessages(1);
            }
        } else {
            // An openWay other than NET or BLE stores a record with only the seq set.
            OpenResult openResult = new OpenResult();
            openResult.setSeq(reSeq + "");
            //其他方式开锁方式
            if (openWay.equals("NET")) {
                openResult.setNetOpen("NET");
                openResult.setNetFlag(flag);
            } else if (openWay.equals("BLE")) {
                openResult.setBleOpen("BLE");
                openResult.setBleFlag(flag);
            }
            Log.e("OpenDoor", " save begin ");
            MiscUtil.getSharedStorage().putString(buildSeqKey(reSeq), JSON.toJSONString(openResult));
            Log.e("OpenDoor", " save end ");
            if (flag == 1) {
                result = true;
            } else {
                // 网络开门失败时延迟 1 秒再提示无权限,期间蓝牙成功可撤销
                if (openWay.equals("NET")) {
                    noAuthHandler.sendEmptyMessageDelayed(1, 1000);
                } else if (openWay.equals("BLE")) {
                    result = true;
                }
            }
        }
        return result;
    }


    /**
     * True once any reply for seq has been recorded, meaning the current reply is not the first
     * for that attempt.
     */
    private boolean hasOpenResult(int seq) {
        return MiscUtil.getSharedStorage().contains(buildSeqKey(seq));
    }

    private static void removeOpenDoorResult(int previousSeq) {
        String key = buildSeqKey(previousSeq);
        MiscUtil.getSharedStorage().remove(key);
    }

    /**
     * Next sequence in 1..255: the stored value is taken mod 255 and incremented, so 0 gives 1,
     * 254 gives 255 and 255 wraps to 1.
     */
    public static int generateSeq() {
        int seq = PreferenceHelper.getInstance().getInt("NumByte", 0);
        seq = seq % 255;
        seq++;
        // The record for the new number is deleted first so a result left from an earlier lap is
        // not taken as a reply to this attempt; the number is then saved as NumByte for the reply
        // handlers to compare against.
        removeOpenDoorResult(seq);
        PreferenceHelper.getInstance().putInt("NumByte", seq);

        return seq;
    }

    // ----------------------------------> 蓝牙相关

    private void startTimer() {
        // Cancelling first keeps a single live timer; each call restarts the full 10000 ms with
        // 1000 ms ticks.
        cancelTimer();
        timer = new OpenDoorTimer(10000, 1000);
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            // The BLE connection is reset only when a timer existed.
            BleManager.getInstance().resetConnection();
            timer.cancel();
            timer = null;
        }
    }

    private void showScanning() {
        // Marks an attempt in progress before the dialog and scan, so outcomes 1 and 2 from this
        // scan can show their dialogs; open type 0 is set before scanning starts.
        opening = true;
        showRequestDialog(true, R.mipmap.m_stairs_ble_loading, R.mipmap.m_stairs_success, "", "扫描中...", "正在努力搜索门禁设备", false, "", 0, false, null, null);
        BleDoorOpener.getInstance(resultCallback).setOpenType("0");
        BleDoorOpener.getInstance(resultCallback).startScan(getHostActivity());
    }

    /*
     *检查蓝牙是否开启,未开启则回调开门失败
     */
    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        // Reports a failure through resultCallback when Bluetooth is off but returns normally, so
        // connectDoor carries on with its timer and connection steps; a device with no adapter
        // reports nothing.
        BluetoothManager bm = (BluetoothManager) getHostContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bm.getAdapter();
        if (adapter != null) {
            if (!adapter.isEnabled()) {
                try {
                    resultCallback.onOpenDoorResult(new OpenDoorResult(PreferenceHelper.getInstance().getString("openDoorMac", ""), OpenDoorStatus.Other));
                } catch (Exception ignore) {
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void vibrate2() {
        // Needs a live host Activity and is called only from outcome 1; a null host throws, and
        // handleOpenResult's catch absorbs it.
        Vibrator vibrator = (Vibrator) getHostActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

    // ----------------------------------> Host

    private Activity getHostActivity() {
        // Fragment.getActivity returns null while the fragment is detached, so callers must allow
        // for a null host.
        if (activity != null) return activity;

        if (fragment != null) return fragment.getActivity();

        return null;
    }

    private Context getHostContext() {
        if (activity != null) return activity;

        if (fragment != null) return fragment.getActivity();

        return null;
    }

    // ----------------------------------> Life

    private void init(String mobile) {
        // Saves the mobile number in preferences and registers this instance's @Subscribe methods;
        // onDestroy is the matching unregister.
        PreferenceHelper.getInstance().putString("mobile", mobile);
        EventBus.getDefault().register(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 0x69 is the request code onDoorClick uses for the enable-Bluetooth prompt. On approval,
        // scanning starts 500 ms later; on refusal, the attempt fails with an empty mac.
        if (requestCode == 0x69) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtil.showToastText("正在开启系统蓝牙,请稍候..");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("OpenDoor", "sleep  蓝牙  -----------> ");
                        showScanning();
                    }
                }, 500);
            } else {
                ToastUtil.showToastText("请开启蓝牙");
                resultCallback.onOpenDoorResult(new OpenDoorResult("", OpenDoorStatus.Other));
            }
        }
    }

    public void onDestroy() {
        // Clears the commonGuard preference and unregisters; without this call the instance keeps
        // receiving door events.
        if (PreferenceHelper.getInstance().contains("commonGuard")) {
            PreferenceHelper.getInstance().remove("commonGuard");
        }
        EventBus.getDefault().unregister(this);
    }

    // ----------------------------------> Door

    public void openDoor(GuardMac guardMac, String door, String s) {
        // door and s are not used; the attempt depends only on guardMac.
        connectDoor(guardMac);
    }

    public void scanDoor(GuardMac guardMac, String door, String s) {
        // All three arguments are ignored; unlike showScanning, this neither sets opening nor goes
        // through the Bluetooth prompt.
        showOpenDialog("", true, R.mipmap.m_stairs_ble_loading, R.mipmap.m_stairs_success, "扫描中...", "正在努力搜索门禁设备", false, "", 0, false, null, null);
        BleDoorOpener.getInstance(resultCallback).setOpenType("0");
        BleDoorOpener.getInstance(resultCallback).startScan(getHostActivity());

    }

    @SuppressLint("MissingPermission")
    public String onDoorClick() {
        // Returns an empty string when the phone has a Bluetooth adapter, after either asking to
        // enable it (the answer is handled in onActivityResult) or starting a scan; returns an
        // error message when there is no adapter.
        BluetoothManager bm = (BluetoothManager) getHostContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bm.getAdapter();
        if (adapter != null) {
            if (!adapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 0x69);
            } else {
                showScanning();
            }
            return "";
        } else {
            return "抱歉,手机蓝牙不可用,请关闭系统蓝牙,再重新打开!";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadOpenDoorLogEventBus(OpenDoorResult openDoorResult) {
        // Any OpenDoorResult posted on EventBus, including results from the static
        // handleDoorStateMessage, is forwarded to this instance's callback on the main thread.
        resultCallback.onOpenDoorResult(openDoorResult);
    }

    private void connectDoor(GuardMac mac) {
        // The work happens in sendCommand once MacDoorOpener supplies addr, scanMac and equalsBle;
        // when equalsBle is true, no BLE connection is started here.
        MacDoorOpener.sendOpenDoor(mac, new MacDoorOpener.DoorCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void sendCommand(String addr, String scanMac,
                                    boolean equalsBle) {
                // A new sequence is taken before anything is sent, so replies to earlier attempts
                // no longer match NumByte and are not shown.
                int NUM_BYTE = generateSeq();
                getHostActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OpenDoorDialog.getInstance().showLoadingLayout(getHostContext(), true, R.mipmap.m_stairs_open_loading, R.mipmap.m_stairs_success, mac.getDcName(), "开门中...", "正在努力开门", false, "", 0, false, null, null);
                    }
                });
                checkBluetoothEnabled();
                BleDoorOpener.getInstance(resultCallback).setOpenType(mac.getDtype());
                // The timer starts after the Bluetooth check and before any connection; unless
                // outcome 1, 2 or 12 cancels it, OpenDoorTimer.onFinish runs after 10000 ms.
                startTimer();
                if (NetworkUtil.isConnected()) {
                    Log.e("OpenDoor", "网络,开启网络,addr：" + addr
                            + ",序列号:" + PreferenceHelper.getInstance().getInt("NumByte", 0));
                    if (!equalsBle) {
                        // 7000 ms connect timeout, shorter than the 10000 ms timer started above.
                        BleManager.getInstance().setConnectTimeout(7000).connectDevice(addr);
                    }
                    // Reads mac, the guard being opened in this attempt.
                    if (!TextUtils.isEmpty(mac.getYzxUserId())
                            && !mac.getDtype().equals("5")) {//传递云之讯ID
                        resultCallback.showError(scanMac);
                        Log.e("OpenDoor", " 网络正在连接门禁 ------------------------->"
                                + " ");
                    }
                } else if (!equalsBle) {
                    // Without network, BLE is the only path; when equalsBle is true, nothing is
                    // connected here and the attempt is left to the timer or later events.
                    Log.e("OpenDoor", "蓝牙,开启连接蓝牙,addr：" + addr
                            + ",序列号:" + PreferenceHelper.getInstance().getInt("NumByte", 0));
                    BleManager.getInstance().setConnectTimeout(7000).connectDevice(addr);
                    Log.e("OpenDoor", " 蓝牙正在连接门禁 ------------------------->"
                            + " ");
                }

            }
        });
    }


    void handleOpenResult(int isOk) {
        try {
            // Outcome codes: 1 success, 2 no permission, 3 timeout (state reset only), 5 toast, 6
            // no device, 10 and 11 authorisation messages, 12 open error; 7 and 9 match no case.
            // Any exception, such as a null guard in 1, 2 or 12, is caught and printed after the
            // state changes before it have run.
            switch (isOk) {
                case 1:
                    //开门成功
                    delayResetOpening();
                    if (opening) {
                        cancelTimer();
                        opening = false;
                        vibrate2();
                        showOpenDialog(guard.getDcName(), false, R.mipmap.m_stairs_ble_loading, R.mipmap.m_stairs_success, "开门成功", "主人,门开了,欢迎回家", true, "S后自动关闭", 5, true, null, null);
                    }
                    break;
                case 2:
                    delayResetOpening();
                    if (opening) {
                        cancelTimer();
                        opening = false;
                        showOpenDialog(guard.getDcName(), false, R.mipmap.m_stairs_ble_loading, R.mipmap.m_no_right, "暂无开门权限...", "主人，不要着急，请联系物业授权", false, "", 0, false, null, null);
                    }
                    break;
                case 3:
                    delayResetOpening();
                    if (opening) {
                        opening = false;
                    }
                    break;
                case 5:
                    ToastUtil.showToastText("开闸成功");
                    break;
                case 6:
                    // The exit listener restarts a scan through scanDoor.
                    showOpenDialog("", false, R.mipmap.m_stairs_ble_loading, R.mipmap.m_no_device, "未搜索到设备", "建议靠近门禁控制机再试试", false, "", 0, false, null, new ScanClickListener(this));
                    resultCallback.onOpenDoorResult(new OpenDoorResult("", OpenDoorStatus.Other));
                    break;
                case 10:
                    showOpenDialog("", false, R.mipmap.m_stairs_ble_loading, R.mipmap.m_no_right, "暂未配置授权限门禁...", "主人,不要着急，请联系物业授权", false, "", 0, false, null, null);
                    resultCallback.onOpenDoorResult(new OpenDoorResult("", OpenDoorStatus.Other));
                    break;
                case 11:
                    showOpenDialog("", false, R.mipmap.m_stairs_ble_loading, R.mipmap.m_no_right, "暂未搜索到已授权门禁...", "主人,不要着急，请重试或联系物业授权", false, "", 0, false, null, null);
                    resultCallback.onOpenDoorResult(new OpenDoorResult("", OpenDoorStatus.Other));
                    break;
                case 12:
                    // Unlike 1 and 2, this ignores opening and leaves it unchanged; its exit
                    // listener retries openDoor.
                    cancelTimer();
                    showOpenDialog(guard.getDcName(), false, R.mipmap.m_stairs_ble_loading, R.mipmap.m_open_failure, "开门异常,请稍后重试...", "", false, "", 0, false, null, new OpenClickListener(this));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGuard(GuardMac guard) {
        // guard is stored before connectDoor so later dialogs and retry listeners use the chosen
        // door.
        this.guard = guard;
        connectDoor(guard);
    }

}
