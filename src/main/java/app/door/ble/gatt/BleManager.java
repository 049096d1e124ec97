/*
 * Drives one BLE session with a door device. startScanning scans without platform filters and
 * reports each advertisement whose name contains one of four substrings to a BleListener;
 * connectDevice opens GATT, service discovery picks the write and notify characteristics and
 * enables notifications, and each step is reported to that same listener. Shared mutable state
 * (gatt, connected, scanning, userDisconnected, deviceAddress) is read by the platform callbacks
 * and by CountDownTimer-based timeouts, and resetConnection tears everything down. An unexpected
 * disconnect reconnects to the cached address unless disconnectGatt or resetConnection marked it
 * as user-initiated, and timeouts apply only after positive values are set.
 */
package app.door.ble.gatt;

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
import app.door.ble.BleUuids;
import app.door.codec.ByteUtil;
import app.util2.StringUtils2;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class BleManager {
    /**
     * Timer kinds used as case labels in BleTimeoutTimer.onFinish, so they must stay compile-time
     * constants for the switch to compile.
     */
    public final int scanTimerType = 1;
    public final int connectTimerType = 2;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt gatt;  //连接服务端对象
    public String logTag = "DoorBluetooth";

    /**
     * Lazily created by getInstance; the constructor is public, so other instances can exist
     * alongside this one.
     */
    public static BleManager instance;

    //蓝牙扫描监听
    public BleScanCallback mBleLeScanCallback;
    public BluetoothLeScanner scanner;

    /**
     * Cleared as soon as a matching device is found, which makes a later scan timeout skip its
     * listener callback.
     */
    public boolean scanning;  //当前设备是否处于扫描状态
    public boolean connected = false;  //蓝牙是否已经连接
    /**
     * Set by disconnectGatt and cleared by connectDevice; while true, the disconnect callback does
     * not reconnect.
     */
    public boolean userDisconnected = false;

    public BleListener listener;

    /**
     * Substrings matched with contains against advertised device names; all four are replaced on
     * every startScanning call.
     */
    public String nameFilter1 = "mScanNameOther";  //搜索设备名字
    public String nameFilter2 = "mScanNameTheOther";
    public String nameFilter3 = "mScanNameThird";
    public String nameFilter4 = "mScanNameFourth";
    public BleTimeoutTimer scanTimer;
    public BleTimeoutTimer connectTimer;

    //蓝牙连接监听
    public BluetoothGattCallback gattCallback;
    public BluetoothGattService service;
    public BluetoothGattCharacteristic writeCharacteristic;

    public BluetoothGattCharacteristic notifyCharacteristic;

    /**
     * Parsed from the BleUuids strings at class load, so changing those strings afterwards does
     * not change these values.
     */
    public final static UUID serviceUuid = UUID.fromString(BleUuids.serviceUuidString);
    public final static UUID writeUuid = UUID.fromString(BleUuids.writeUuidString);
    public final static UUID notifyUuid = UUID.fromString(BleUuids.notifyUuidString);

    // 超时控制
    public long scanTimeout = -1;
    public long connectTimeout = -1;

    /**
     * When true, a scan timeout reports to the listener without resetting the connection first.
     */
    public boolean keepConnected = false; // 是否保持蓝牙通行不断开的状态

    /**
     * Target of automatic reconnection after an unexpected disconnect; set by connectDevice and
     * emptied by resetConnection.
     */
    public String deviceAddress = "";

    /**
     * Builds the GATT callback before touching the adapter; initAdapter calls getSystemService on
     * Utils.getContext(), so that context must be available at construction.
     */
    public BleManager() {
        initCallback();
        initAdapter();
    }

    /**
     * Double-checked creation of the shared instance under the class lock.
     */
    public static BleManager getInstance() {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Marks the disconnect as user-initiated before closing, so the STATE_DISCONNECTED callback
     * skips reconnecting; nulling gatt makes repeated calls do nothing.
     */
    public synchronized void disconnectGatt() {
        userDisconnected = true;
        if (gatt != null) {
            gatt.disconnect();   //断开与服务端的连接
            gatt.close();
            gatt = null;
        }
    }

    /**
     * One callback object is reused for every connectGatt call, reconnects included, so every
     * connection writes into the same manager fields.
     */
    private void initCallback() {
        //对Gatt回调接口的实现
        gattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                Log.d(logTag, "onConnectionStateChange [ Address: " + gatt.getDevice().getAddress() + ", State (0 断开 1 正在连接 2 连接成功): " + newState + " ]");

                //连接状态改变，实现蓝牙连接目的
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // The status argument is not examined; only newState decides which branch
                    // runs.
                    connected = true;
                    // 连接成功，扫描service

                    try {
                        // Waits 200 ms on the callback thread before requesting discovery; the
                        // result arrives in onServicesDiscovered.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // 断开连接
                    connected = false;

                    // Closes both the callback's gatt and the field, which may be the same object;
                    // the field itself is not nulled here.
                    gatt.disconnect();
                    gatt.close();
                    if (BleManager.this.gatt != null) {
                        BleManager.this.gatt.disconnect();
                        BleManager.this.gatt.close();
                    }
                    // 非主动断开时重新连接
                    if (!userDisconnected) {
                        // Reconnects to deviceAddress with autoConnect false and replaces the
                        // field; no new connect timer is started for this attempt.
                        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
                        BleManager.this.gatt = device.connectGatt(Utils.getContext(), false, gattCallback);
                    }
                }


            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                // Each notification is forwarded together with writeCharacteristic, which lets the
                // listener answer on the write channel.
                if (listener != null) {
                    listener.onDataReceived(gatt, characteristic, writeCharacteristic);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                // Logs the written value; only a GATT_SUCCESS status is forwarded to the listener.
                if (characteristic != null) {
                    Log.d(logTag, "onCharacteristicWrite--->> 写数据回调："+ ByteUtil.formatBytes(characteristic.getValue())
                            + ", Result: " + ByteUtil.formatResult(characteristic.getValue()));
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.d(logTag, "  --->> onCharacteristicWrite: status = " + status);
                    if (listener != null) {
                        // Passes writeCharacteristic rather than the callback's characteristic
                        // argument.
                        listener.onWriteComplete(gatt, writeCharacteristic, status);
                    }
                }
            }


            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                // Success here follows the descriptor write from enableCharacteristicNotification
                // and tells the listener the channel is set up; nothing is forwarded without a
                // listener or on failure.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    if (listener != null) {
                        Log.d(logTag, "  --->> onDescriptorWritexxxxxx: status = " + status);
                        listener.onDescriptorWritten(gatt, writeCharacteristic);

                    }
                }
            }


            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                // A failed discovery leaves service and both characteristics at their previous
                // values.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    //获取存储的服务，设备通信通道
                    service = gatt.getService(serviceUuid);
                    Log.d(logTag, " --->> onServicesDiscovered mBluetoothGattService --------" + service +
                            "mBluetoothGatt ---" + gatt + " status ----> " + status);
                    // When the expected service is absent, every discovered service UUID is logged
                    // and no notification setup happens, so onDescriptorWritten never fires.
                    if (service == null) {
                        Log.d(logTag, " --->> onServicesDiscovered size ------ > " + gatt.getServices().size());
                        for (int i = 0; i < gatt.getServices().size(); i++) {
                            BluetoothGattService temp = gatt.getServices().get(i);
                            Log.d(logTag, " --->> onServicesDiscovered 开门服务UUID ------ > " + temp.getUuid());
                        }
                    }
                    // Looks up both characteristics, either of which is null if the device lacks
                    // it, then starts the notification setup.
                    if (service != null) {
                        //获取可写Characteristic
                        writeCharacteristic = service.getCharacteristic(writeUuid);
                        //打开数据监听，此后可以监听通道中服务端返回来的数据
                        notifyCharacteristic = service.getCharacteristic(notifyUuid);
                        // Uses the callback's gatt, which after a reconnect is the newly created
                        // connection.
                        enableCharacteristicNotification(gatt);
                    }
                }
            }

        };
    }

    /**
     * Turns Bluetooth on if it is off, without waiting for the adapter to finish switching on.
     */
    public final void initAdapter() {
        //初始化蓝牙适配器，获得BluetoothAdapter的实例
        final BluetoothManager bluetoothManager =
                (BluetoothManager) Utils.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // 没有开启蓝牙则开启
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Turns notifications on locally, then writes ENABLE_NOTIFICATION_VALUE to the client
     * configuration descriptor of notifyCharacteristic so the device starts sending.
     */
    public final void enableCharacteristicNotification(final BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        // If local registration fails, no descriptor is written and onDescriptorWritten never
        // fires.
        boolean isEnableNotification = gatt.setCharacteristicNotification(notifyCharacteristic, true);
        if (isEnableNotification) {
            Log.d(logTag, " --->> setCharacteristicNotification: " + isEnableNotification);
            List<BluetoothGattDescriptor> descriptorList = notifyCharacteristic.getDescriptors();
            if (descriptorList != null && descriptorList.size() > 0) {
                Log.d(logTag, " --->> descriptorList: " + descriptorList.size());
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    Log.d(logTag, " --->> descriptor: " + descriptor.getUuid());
                    // Only the client characteristic configuration descriptor is written; all
                    // other descriptors are skipped.
                    if (!GattUuids.clientConfigUuid.equals(descriptor.getUuid())) {
                        continue;
                    }
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // The result arrives asynchronously in onDescriptorWrite.
                    gatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    /**
     * Argument order differs from field numbering: the second argument goes to nameFilter3 and the
     * third to nameFilter2. Any previous connection and its timers are reset first, then the scan
     * timer is armed when scanTimeout is positive.
     */
    public void startScanning(String nameFilter1, String nameFilter3, String nameFilter2,
                              String nameFilter4, boolean keepConnected, BleListener listener) {
        resetConnection();
        this.scanning = true;
        this.connected = false;
        this.nameFilter1 = nameFilter1;
        this.nameFilter2 = nameFilter2;
        this.nameFilter3 = nameFilter3;
        this.nameFilter4 = nameFilter4;
        this.keepConnected = keepConnected;
        this.listener = listener;
        if (scanTimeout > 0) {
            if (scanTimer != null)
                scanTimer.cancel();
            scanTimer = new BleTimeoutTimer(scanTimeout, 100, scanTimerType);
            scanTimer.start(); // 扫蓝牙超时
        }
        if (bluetoothAdapter == null) {
            initAdapter();
        }
        startLeScan();
    }


    // 通过反射调用隐藏的 refresh() 清除设备的 GATT 缓存
    public boolean refreshDeviceCache(BluetoothGatt gatt) {
        // Any failure, including the hidden method being unavailable, is logged and yields false.
        try {
            BluetoothGatt localBluetoothGatt = gatt;
            Method localMethod = BluetoothGatt.class.getMethod("refresh", new Class[0]);
            if (localMethod != null) {

                boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0])).booleanValue();
                Log.d(logTag, " --->> refreshDeviceCache, is success:  " + bool);
                return bool;
            }
        } catch (Exception localException) {
            Log.d(logTag, " --->> exception occur while refreshing device: " + localException.getMessage());
            localException.printStackTrace();
        }
        return false;
    }

    /**
     * Scans in low-latency mode with no filters; name matching happens in BleScanCallback.
     */
    public final void startLeScan() {
        Log.d("OpenDoor", " 版本号-- " + Build.VERSION.SDK_INT);
        ScanSettings scanSettings = new ScanSettings.Builder()
                // 设置高功耗模式
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // Stops a scan still registered with the shared callback first, since the platform rejects
        // starting a scan with a callback that is already in use.
        stopScanSafely();
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        // The callback instance is kept and reused so stopScan can cancel the scan it started.
        if (mBleLeScanCallback == null) {
            mBleLeScanCallback = new BleScanCallback();
        }
        try {
            // A failure to start is only logged; the listener is not told, and an armed scan timer
            // still fires later.
            scanner.startScan(null, scanSettings, mBleLeScanCallback);
        } catch (Exception e) {
            Log.e("OpenDoor", " ---开启扫描异常--  " + e);
        }
    }

    /**
     * Matching is by substring: a name such as "Door-mScanNameOther-01" matches the default
     * nameFilter1. Every matching advertisement is reported, and scanning continues until a timer
     * or another call stops it.
     */
    public class BleScanCallback extends ScanCallback {

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Reports a failed scan through onScanTimeout, the same path an expired scan timer
            // takes.
            listener.onScanTimeout();
            Log.e("OpenDoor", " ----开启蓝牙扫描后异常--errorCode=" + errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // 判断的设备是否开启了广播，开启了广播才可以找到。
            if (listener == null || result == null || result.getDevice() == null || result.getDevice().getName() == null) {
                return;
            }
            String deviceName = result.getDevice().getName();
            if (deviceName.contains(nameFilter1) || deviceName.contains(nameFilter2) || deviceName.contains(nameFilter3)
                    || deviceName.contains(nameFilter4)) {
                // Clearing scanning makes a later scan timeout skip the listener and
                // resetConnection; that timer still stops the scan.
                scanning = false;

                listener.onDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            }
        }
    }

    /**
     * Chainable; takes effect on the next connectDevice call.
     */
    public BleManager setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }
    /**
     * Chainable; takes effect on the next startScanning call.
     */
    public BleManager setScanTimeout(long connectTimeout) {
        this.scanTimeout = connectTimeout;
        return this;
    }

    /**
     * Cancels and drops the connect timer so a pending timeout never fires.
     */
    public void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Catches the IllegalStateException the platform scanner throws when Bluetooth is off, so
     * callers can stop a scan without checking the adapter state.
     */
    public void stopScanSafely() {
        try {
            stopScan();
        } catch (IllegalStateException e) {
            Log.d(logTag, " stopScan：" + e.getMessage());
        }
    }

    public final void stopScan() {
        if (scanner != null && mBleLeScanCallback != null) {
            scanner.stopScan(mBleLeScanCallback);
        }

    }

    /**
     * onTick is empty, so the interval only sets how often the platform ticks; all work happens
     * once in onFinish, on the thread whose Looper created the timer.
     */
    public class BleTimeoutTimer extends CountDownTimer{
        public int timerType;
        public BleTimeoutTimer(long millisInFuture, long countDownInterval, int type) {
            super(millisInFuture, countDownInterval);
            this.timerType = type;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            switch (timerType){
                case scanTimerType:
                    // The scan timeout reaches the listener only while no matching device has been
                    // seen; with keepConnected the connection is left alone, otherwise it is reset
                    // first. In every case the timer is dropped and scanning stops.
                    if (listener != null && scanning) {
                        if(keepConnected) {
                            listener.onScanTimeout();
                        } else {
                            resetConnection();
                            listener.onScanTimeout();
                        }
                    }
                    cancelScanTimer();
                    stopScanSafely();
                    break;
                case connectTimerType:
                    // If the link is not up when the connect timer expires, the listener gets
                    // onConnectFailed and everything is reset; if it is up, only the timer and any
                    // scan are stopped. For example, connectTimeout 10000 gives this check 10 s
                    // after connectDevice.
                    if (listener != null && !connected) {
                        listener.onConnectFailed();
                        resetConnection();
                    } else if (listener != null && connected) {
                        cancelConnectTimer();
                        stopScanSafely();
                    } else if (listener != null){
                        listener.onConnectFailed();
                        resetConnection();
                    }
                    break;
            }
        }
    }

    public void cancelScanTimer() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
    }

    public void cancelTimers() {
        cancelScanTimer();
        cancelConnectTimer();
    }

    /**
     * Order matters: the cache refresh needs gatt, which disconnectGatt then closes and nulls;
     * clearing deviceAddress and setting userDisconnected keep the disconnect callback from
     * reconnecting.
     */
    public synchronized void resetConnection() {
        deviceAddress = "";

        if (this.gatt != null) {
            refreshDeviceCache(this.gatt);
        }
        cancelTimers();
        disconnectGatt();
    }

    /**
     * Prepares a fresh connection and re-enables auto-reconnect by clearing userDisconnected. The
     * connect timer is armed before the address is checked, so an empty address still ends in
     * onConnectFailed once a positive connectTimeout expires.
     */
    public BleManager connectDevice(final String address) {
        Log.d(logTag, " --->> 正在连接门禁设备 ----------------  " + address);
        this.connected = false;
        userDisconnected = false;
        this.deviceAddress = address;// 缓存 mac 地址，连接断开后用于重连
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }


        if (connectTimeout > 0) {
            if (connectTimer != null)
                connectTimer.cancel();
            connectTimer = new BleTimeoutTimer(connectTimeout, 2000, connectTimerType);
            connectTimer.start(); // 连接蓝牙超时
        }

        if (StringUtils2.isEmpty(address) || address == null) {
            Log.e("OpenDoor", " --->> BluetoothAdapter not initialized or unspecified address.");
            return this;
        }
        if (bluetoothAdapter == null) {
            initAdapter();
        }
        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.e("OpenDoor", " --->> Device not found.  Unable to connect.");
            return this;
        }
        // autoConnect false makes a single direct attempt; progress arrives in gattCallback.
        gatt = device.connectGatt(Utils.getContext(), false, gattCallback);
        return this;
    }

    /**
     * GATT events reach these methods on the platform's callback thread, while timeouts arrive on
     * the timer's thread.
     */
    public interface BleListener {
        void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);
        void onScanTimeout();
        void onConnectFailed();
        void onDataReceived(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, BluetoothGattCharacteristic writeCharacteristic);
        void onWriteComplete(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
        void onDescriptorWritten(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
    }
}
