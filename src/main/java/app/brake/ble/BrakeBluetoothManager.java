/*
 * Keeps one app-wide BLE link to a gate device, covering everything from scanning to
 * notifications. A caller sets optional timeouts, then calls scanForDevice with a name fragment
 * and a BluetoothCallback. It gets onDeviceFound for each advertiser whose name contains that
 * fragment, and then calls connect with an address. gattCallback does the rest: on connection it
 * discovers services, picks the write and notify characteristics, enables notifications and
 * reports onNotificationEnabled, after which incoming data reaches onDataReceived. TimeoutTimer
 * instances end a scan or connection attempt that runs too long. The public calls, the timers and
 * the callbacks all share scanning, connected, manualDisconnect, targetAddress and bluetoothGatt,
 * and reset() clears the link and timers before each new scan.
 */
package app.brake.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import com.meltevel.community.common.util.Utils;

import app.ble.GattUuids;
import app.util.LogUtil;
import app.util.TimeTextUtil;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

/**
 * 门禁蓝牙管理工具类
 */
public class BrakeBluetoothManager {

    public String tag = "BrakeBluetooth";

    /**
     * A value of zero or less leaves the matching timer unarmed. Set it before scanForDevice or
     * connect for it to apply.
     */
    public long scanTimeoutMs = -1;
    public long connectTimeoutMs = -1;

    /**
     * Tell a TimeoutTimer's onFinish whether it ends a scan or a connection attempt.
     */
    public final int timerTypeScan = 1, timerTypeConnect = 2;

    /**
     * True from scanForDevice until a name matches. A scan timeout reports an error only while
     * this is still true.
     */
    public boolean scanning;
    public boolean connected = false;
    /**
     * Set by disconnect() and cleared by connect(). While true, a disconnect event doesn't trigger
     * the automatic reconnect.
     */
    public boolean manualDisconnect = false;

    public String scanNameFilter = "mScanNameOther";
    /**
     * Address from the last connect(); the automatic reconnect in gattCallback reuses it.
     */
    public String targetAddress = "";
    /**
     * Only written to the scan log; results aren't filtered by it.
     */
    public int rssiLimit = 90;

    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt bluetoothGatt;

    public ScanResultCallback scanCallback;

    public TimeoutTimer scanTimer, connectTimer;

    public final static UUID serviceUuid = UUID.fromString(GattUuids.serviceUuidStr);//服务UUID
    public final static UUID writeCharUuid = UUID.fromString(GattUuids.writeUuidStr);//写UUID
    public final static UUID notifyCharUuid = UUID.fromString(GattUuids.notifyUuidStr);//读/通知UUID

    public BluetoothLeScanner leScanner;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattService gattService;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothCallback listener;

    public static BrakeBluetoothManager instance;

    /**
     * 获取实例
     *
     * @return 单例实例
     */
    public static BrakeBluetoothManager getInstance() {
        // The first call runs the constructor, which needs Utils.getContext() to be available.
        if (instance == null) {
            synchronized (BrakeBluetoothManager.class) {
                if (instance == null) {
                    instance = new BrakeBluetoothManager();
                }
            }
        }
        return instance;
    }

    /**
     * Construction enables the adapter, so the first getInstance call may turn Bluetooth on.
     */
    public BrakeBluetoothManager() {
        LogUtil.i(tag + " --->> BrakeBluetooth  构造方法 ---------------> ");

        enableAdapter();
    }

    /**
     * 打开并启用蓝牙
     */
    public final void enableAdapter() {
        // enable() only requests that Bluetooth turn on and completes asynchronously, so a scan
        // started right afterwards may still find the adapter off.
        BluetoothManager bluetoothManager = (BluetoothManager) Utils.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        if (!bluetoothAdapter.isEnabled()) {
            LogUtil.i(tag + " isOpen--打开蓝牙 ");
            bluetoothAdapter.enable();
        } else {
            LogUtil.i(tag + " 蓝牙已经开启 ");
        }
    }

    /**
     * 启用特征码通知
     *
     * @param gatt gatt基类
     */
    public final void setNotificationEnabled(BluetoothGatt gatt) {

        if (gatt == null)
            return;

        // Notifications are enabled locally first, and the descriptors are written only if that
        // succeeds. Only the client configuration descriptor gets the enable value, and its
        // completed write calls onNotificationEnabled. notifyCharacteristic
        // must already be set by service discovery.
        boolean aBoolean = gatt.setCharacteristicNotification(notifyCharacteristic, true);
        if (aBoolean) {
            LogUtil.i(tag + "  --->> setCharacteristicNotification:  " + aBoolean);

            List<BluetoothGattDescriptor> descriptorList = notifyCharacteristic.getDescriptors();
            if (descriptorList != null && descriptorList.size() > 0) {

                LogUtil.i(tag + "  --->> descriptorList: " + descriptorList.size());

                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    if (!GattUuids.clientConfigUuid.equals(descriptor.getUuid())) {
                        continue;
                    }
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

                    gatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    /**
     * 清除特征码缓存
     *
     * @param gatt gatt基类
     * @return 是否成功
     */
    public boolean refreshDeviceCache(BluetoothGatt gatt) {
        try {
            BluetoothGatt localBluetoothGatt = gatt;
            // refresh is a hidden BluetoothGatt method reached by reflection. If it is absent,
            // getMethod throws; that or any invoke failure is logged and yields false.
            Method localMethod = BluetoothGatt.class.getMethod("refresh", new Class[0]);
            if (localMethod != null) {
                boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0])).booleanValue();
                LogUtil.i(tag + "  --->> refreshDeviceCache, is success:  " + bool);
                return bool;
            }
        } catch (Exception localException) {
            LogUtil.i(tag + "  --->> exception occur while refreshing device:  " + localException.getMessage());
            localException.printStackTrace();
        }

        return false;
    }

    public final void startScan() {
        LogUtil.i(tag + "  版本号--  " + Build.VERSION.SDK_INT);

        // API 21 and later use BluetoothLeScanner in low-latency mode with no filters, so every
        // advertisement reaches ScanResultCallback and the name check happens there. Older
        // versions use the legacy leScanCallback.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            LogUtil.i(tag + " 开闸--21以上版本扫描------- ");
            ScanSettings scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();  //扫描基类与过滤属性设置
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
            // One callback instance is kept so that stopLollipopScan can stop the scan with the
            // same object.
            if (scanCallback == null) {
                scanCallback = new ScanResultCallback();
            }

            // If Bluetooth is off, getBluetoothLeScanner returns null and the exception from
            // startScan is only logged. If a scan timer is armed, it later reports onScanError.
            try {
                leScanner.startScan(null, scanSettings, scanCallback);
            } catch (Exception e1) {
                LogUtil.i(tag + " ----开启扫描异常----  " + e1.getMessage());
            }
        } else {
            LogUtil.i(tag + " 开闸--21以下版本扫描------->> ");
            bluetoothAdapter.startLeScan(leScanCallback);
        }
        LogUtil.i(tag + " 开启扫描 --------------------------> ");
    }


    /**
     * 设置扫描超时
     *
     * @param timeoutMs 毫秒值
     * @return 管理类
     */
    public BrakeBluetoothManager setScanTimeout(long timeoutMs) {
        scanTimeoutMs = timeoutMs;
        return BrakeBluetoothManager.this;
    }

    /**
     * 取消连接定时器
     */
    public void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * 停止扫描
     */
    public void stopLeScan() {

        // Stops both the legacy scan and the API 21 scan, since either may be running. An
        // IllegalStateException, thrown when the adapter is off, is logged.
        try {
            if (bluetoothAdapter != null && leScanCallback != null) {
                bluetoothAdapter.stopLeScan(leScanCallback);

                LogUtil.i(tag + "  --->> 取消扫描 ------------------->  ");
            }

            stopLollipopScan();
        } catch (IllegalStateException e) {
            LogUtil.i(tag + "  stopScan： " + e.getMessage());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void stopLollipopScan() {
        if (leScanner != null && scanCallback != null) {
            leScanner.stopScan(scanCallback);
        }
    }

    /**
     * 取消扫描定时器
     */
    public void cancelScanTimer() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
    }

    /**
     * 取消所有的定时器
     */
    public void cancelAllTimers() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * 扫描指定设备
     *
     * @param scanNameKey 设备名称
     * @param _listener   蓝牙回调
     */
    public void scanForDevice(String scanNameKey, BluetoothCallback _listener) {

        // Tears down any earlier link and timers first, so only one scan or connection is active
        // at a time.
        reset();

        scanning = true;
        connected = false;

        scanNameFilter = scanNameKey;
        listener = _listener;

        if (scanTimeoutMs > 0) {
            if (scanTimer != null) {
                scanTimer.cancel();
            }
            // The one-second tick does nothing; only the total timeout matters.
            scanTimer = new TimeoutTimer(scanTimeoutMs, 1000, timerTypeScan);
            scanTimer.start();
        }

        //创建一个Adapter
        if (bluetoothAdapter == null) {
            enableAdapter();
        }

        startScan();
        LogUtil.i(tag + " --->> 开启扫描 -----------------------------> ");
    }

    /**
     * 生产一个定时器
     */
    public class TimeoutTimer extends CountDownTimer {

        public int timerType;

        public TimeoutTimer(long millisInFuture, long countDownInterval, int type) {
            super(millisInFuture, countDownInterval);
            timerType = type;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            LogUtil.e("--->> 扫描定时器触发 onFinish ---------->  ");

            switch (timerType) {
                case timerTypeScan:
                    // Scan timeout: onScanError is reported only when no device name has matched
                    // yet. In every case the timer is dropped and scanning is stopped.
                    if (listener != null && scanning) {
                        LogUtil.w(tag, "  --->> 扫描超时 --------------------->取消扫描  ");
                        reset();
                        bluetoothGatt = null;
                        listener.onScanError();
                    }
                    cancelScanTimer();
                    stopLeScan();
                    LogUtil.i(tag + "  --->> stopScanTimer --------------------> stopScan ");
                    break;
                case timerTypeConnect:
                    // Connect timeout: without a connection, the listener gets onConnectTimeout
                    // and everything is reset. With a connection, the timer only stops the scan,
                    // which the scan callbacks themselves don't stop on a match.
                    if (listener != null && !BrakeBluetoothManager.this.connected) {
                        listener.onConnectTimeout();
                        reset();
                    } else if (listener != null && BrakeBluetoothManager.this.connected) {

                        cancelConnectTimer();
                        stopLeScan();

                        LogUtil.i(tag + "  --->> stopConnetTimer ---------------> stopConnetTimer ");
                    } else if (listener != null) {

                        listener.onConnectTimeout();
                        reset();
                    }

                    // Cleared in every branch, including after a successful connection.
                    targetAddress = "";
                    LogUtil.i(tag + "  --->> 连接超时 -------------------> ");
                    break;
            }

        }
    }

    /**
     * API21以上蓝牙搜索回调
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class ScanResultCallback extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            LogUtil.i(tag + " ----蓝牙设备名称--result= " + result.toString());
            // The match is a substring test on the advertised name, and nameless devices are
            // skipped. Every further matching advertisement calls onDeviceFound again.
            if (listener != null && result.getDevice().getName() != null && result.getDevice().getName().contains(scanNameFilter)) {

                LogUtil.i(tag + "  -通过---蓝牙设备名称--result=  " + result.toString());

                // Clearing scanning keeps a scan timeout from reporting an error, but the scan
                // itself keeps running.
                scanning = false;

                listener.onDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);

            // Relies on scanForDevice having registered a listener. A failed start is reported at
            // once.
            listener.onScanError();

            LogUtil.i(tag + "  ----开启蓝牙扫描后异常--errorCode=  " + errorCode);
        }
    }

    /**
     * 开闸设备搜索回调
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

            LogUtil.i(tag + "--->> 蓝牙设备名称 ->" + device.getName() + ",蓝牙地址-->" + device.getAddress() + ",rssi-->" + rssi + "/mRssi" + rssiLimit);

            String aScanAddress = device.getName();

            // Same substring test as ScanResultCallback, for the legacy scan API. Nameless devices
            // are skipped and repeat matches are reported again.
            if (listener != null && device.getName() != null && aScanAddress.contains(scanNameFilter)) {
                LogUtil.i(tag + "  --->> 蓝牙设备名称 ->" + device.getName() + "蓝牙地址 -->" + device.getAddress() + "   rssi-->" + rssi + "/mRssi" + rssiLimit);
                scanning = false;
                listener.onDeviceFound(device, rssi, scanRecord);
            }
        }
    };


    /**
     * 设置连接超时
     *
     * @param timeoutMs 毫秒
     * @return 管理类
     */
    public BrakeBluetoothManager setConnectTimeout(long timeoutMs) {
        connectTimeoutMs = timeoutMs;
        return BrakeBluetoothManager.this;
    }

    /**
     * 重置扫描以及定时器
     */
    public synchronized void reset() {
        // Clears the target, the timers and the link. Because disconnect sets manualDisconnect,
        // nothing reconnects until connect is called again.
        targetAddress = "";
        cancelAllTimers();
        disconnect();

        if (bluetoothGatt != null) {
            refreshDeviceCache(bluetoothGatt);
        }
    }

    /**
     * 连接设备
     *
     * @param address 地址
     * @return 蓝牙工具类
     */
    public BrakeBluetoothManager connect(String address) {
        LogUtil.e("--->> 正在连接门禁设备 ----------------  " + address);

        connected = false;
        // Clearing manualDisconnect re-enables the automatic reconnect for this link.
        manualDisconnect = false;
        targetAddress = address;

        // The timer is armed before the address is checked. A blank address therefore returns at
        // once but still ends in onConnectTimeout when the timer fires.
        if (connectTimeoutMs > 0) {
            if (connectTimer != null) {
                connectTimer.cancel();
            }
            connectTimer = new TimeoutTimer(connectTimeoutMs, 1000, timerTypeConnect);
            connectTimer.start();
        }

        if (TimeTextUtil.isBlankText(address) || address == null) {
            LogUtil.i(tag + "  --->> BluetoothAdapter not initialized or unspecified address.  ");
            return BrakeBluetoothManager.this;
        }

        //创建一个Adapter
        if (bluetoothAdapter == null) {
            enableAdapter();
        }

        //根据地址获取设备
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            LogUtil.i(tag + "  --->> Device not found.  Unable to connect. ");
            return BrakeBluetoothManager.this;
        }

        //获取一个GATT连接实例
        bluetoothGatt = device.connectGatt(Utils.getContext(), false, gattCallback);
        // autoConnect is false, which asks for a direct connection; all results arrive in
        // gattCallback.
        LogUtil.i(tag + "  --->> Trying to create a new connection .");

        return BrakeBluetoothManager.this;
    }

    /**
     * 断开连接
     */
    public synchronized void disconnect() {
        // Set before closing so that a disconnect event for this link doesn't start a reconnect.
        // The field is then nulled so that later calls see no link.
        manualDisconnect = true;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;

            LogUtil.i(tag + "  --->> 蓝牙断开连接-disconnect ----------------------------  ");
        }
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        //连接改变(0 断开 1 正在连接 2 连接成功)
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            super.onConnectionStateChange(gatt, status, newState);

            Log.e(tag, gatt.getDevice().getAddress() + "  --->> onConnectionStateChange----------------------------(0 断开 1 正在连接 2 连接成功)：" + newState);

            if (newState == BluetoothProfile.STATE_CONNECTED) {

                LogUtil.i(tag + "  --->> is connected  准备发现服务  -------------------------------  ");

                // Attempts to discover services after successful connection.
                connected = true;
                // Waits 200 ms on the callback thread before discoverServices. status isn't
                // checked, so any STATE_CONNECTED event counts.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtil.i(tag + "  is disConnected-------------------------------------->  ");

                // On an unexpected drop, the old client is closed and one new connectGatt to
                // targetAddress is made with the same callback. connected is left unchanged, and
                // failures, such as a blank address, are only logged.
                if (!manualDisconnect) {
                    try {
                        gatt.close();
                        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(targetAddress);
                        bluetoothGatt = device.connectGatt(Utils.getContext(), false, gattCallback);
                        LogUtil.i(tag + "  --->> 断开重连一次 -------------------------->  ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        //服务被发现
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            // Only a successful discovery goes on; a failed one produces no listener call.
            if (status == BluetoothGatt.GATT_SUCCESS) {

                gattService = gatt.getService(serviceUuid);
                LogUtil.i(tag + "  --->> onServicesDiscovered mBluetoothGattService --------  " + gattService + "mBluetoothGatt ---" + gatt + " status ----> " + status);

                // When the expected service is missing, every discovered service UUID is logged
                // and no listener call follows.
                if (gattService == null) {
                    Log.e(tag, "  --->> onServicesDiscovered size ------ >  " + gatt.getServices().size());

                    for (int i = 0; i < gatt.getServices().size(); i++) {
                        LogUtil.i(tag + "  --->> onServicesDiscovered 开门服务UUID ------ >  " + gatt.getServices().get(i).getUuid());
                    }
                }

                if (gattService != null) {

                    // setNotificationEnabled reads these characteristics, and every listener
                    // callback is passed the write characteristic. Both come from the most recent
                    // successful discovery.
                    writeCharacteristic = gattService.getCharacteristic(writeCharUuid);

                    notifyCharacteristic = gattService.getCharacteristic(notifyCharUuid);
                    setNotificationEnabled(gatt);

                    LogUtil.i(tag + "  --->> 发现服务成功，准备打开通知 --------------->  ");
                }

            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            LogUtil.i("--->> onCharacteristicChanged-------------------------------------------------------");

            //接收数据回调
            if (listener != null) {
                LogUtil.i(tag + "  --->> mScanBack-------------------------------------------------------");
                // Passes each notification along with the write characteristic, so the listener
                // can reply on the same link.
                listener.onDataReceived(gatt, characteristic, writeCharacteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            LogUtil.i(tag + "  --->> onCharacteristicWrite: status =  " + status);

            if (listener != null) {
                // Reports the stored writeCharacteristic, not the characteristic argument,
                // together with the write status.
                listener.onCharacteristicWritten(gatt, writeCharacteristic, status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            if (listener != null) {
                // Runs after any descriptor write, whatever its status. setNotificationEnabled
                // writes only the client configuration descriptor, so this follows the enabling of
                // notifications.
                listener.onNotificationEnabled(gatt, writeCharacteristic);
            }
        }
    };

    /**
     * Events reported to the caller of scanForDevice: scan failure or timeout, connect timeout,
     * each matching advertisement, notification setup, incoming notifications and completed
     * writes.
     */
    public interface BluetoothCallback {
        void onScanError();

        void onConnectTimeout();

        void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onNotificationEnabled(BluetoothGatt gatt, BluetoothGattCharacteristic writeCharacteristic);

        void onDataReceived(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, BluetoothGattCharacteristic writeCharacteristic);

        void onCharacteristicWritten(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
    }

}
