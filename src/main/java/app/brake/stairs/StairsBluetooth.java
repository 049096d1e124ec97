/*
 * Manages a single Bluetooth LE link to a stair-control access device: scanning, connecting,
 * turning on notifications and relaying GATT events. startScan keeps only results whose name
 * matches and hands them to a DeviceFoundListener. connect opens GATT through gattCallback and, if
 * setTimeoutMillis was called first with a positive value, starts a ConnectTimer. After
 * connection, services are discovered, the write and notify characteristics are cached, and
 * notification is enabled through the client configuration descriptor; descriptor-write and
 * characteristic-change events then go to the GattCallback listener. The singleton's fields
 * (isConnected, disconnectRequested, deviceAddress, bluetoothGatt) are shared state, and a
 * disconnect the code did not request triggers an automatic reconnect.
 */
package app.brake.stairs;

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

import com.meltevel.community.common.util.Utils;

import app.ble.GattUuids;
import app.util.LogUtil;
import app.util.TimeTextUtil;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

/**
 * 梯控门禁连接  底层通信  扫描  连接   写入   通知
 */
public class StairsBluetooth {
    public String tag = "StairsBluetooth";
    /**
     * Created lazily by getInstance; the constructor also looks up the adapter.
     */
    public static StairsBluetooth instance;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Replaced on every connect call; receives disconnect, descriptor-write and
     * characteristic-change events, and each use is null-checked.
     */
    public StairsBleManager.GattCallback listener;
    /**
     * Resolved once from GattUuids strings; onServicesDiscovered looks up the service, then finds
     * both characteristics inside it.
     */
    public static final UUID serviceUuid = UUID.fromString(GattUuids.serviceUuidStr);            //服务UUID
    public static final UUID writeCharacteristicUuid = UUID.fromString(GattUuids.writeUuidStr);//写数据会回调onCharacteristicWrite
    public static final UUID notifyCharacteristicUuid = UUID.fromString(GattUuids.notifyUuidStr);    //监听特征读事件
    public BluetoothGattService gattService;                         //服务对象
    /**
     * Stays null until onServicesDiscovered finds the service; it is passed to the listener so
     * replies can be written.
     */
    public BluetoothGattCharacteristic writeCharacteristic;          //发数据写特征
    public BluetoothGattCharacteristic notifyCharacteristic;          //收数据通知特征
    /**
     * Set by connect and used by the automatic reconnect in onConnectionStateChange; disconnect2
     * clears it.
     */
    public String deviceAddress = "";  //目标门禁Mac地址
    public ConnectTimer connectTimer;
    /**
     * Any value of 0 or less, including the default -1, means connect starts no timeout timer.
     */
    public long timeoutMillis = -1;

    public BluetoothGatt bluetoothGatt;
    /**
     * connect sets it false and STATE_CONNECTED sets it true; ConnectTimer.onFinish reads it to
     * decide whether the attempt timed out.
     */
    public boolean isConnected = false;
    /**
     * closeGatt sets it true and connect sets it false; when a STATE_DISCONNECTED callback
     * arrives, a false value causes a reconnect.
     */
    public boolean disconnectRequested = false;
    public final int TYPE_CONNECT = 1;  //连接定时器

    public BluetoothLeScanner bluetoothLeScanner;
    /**
     * Kept across startScan calls so stopLeScan stops the same callback object that was
     * registered.
     */
    public ScanResultListener scanResultListener;

    public DeviceFoundListener deviceFoundListener;

    /**
     * 扫描结果监听
     */
    @TargetApi(21)
    public class ScanResultListener extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Every result is logged, but only devices whose name contains "TBLE-03" or "DELY-"
            // are forwarded. A device with a null name is dropped, and "DELY-0012" would pass.
            LogUtil.log(tag + " ----ladder 蓝牙设备名称--result=" + result.toString() + ",蓝牙: [ name: " + result.getDevice().getName() + ", address: " + result.getDevice().getAddress());
            if (deviceFoundListener != null) {
                if (result.getDevice().getName() != null && (result.getDevice().getName().contains("TBLE-03") || result.getDevice().getName().contains("DELY-"))) {
                    LogUtil.log(tag + " -通过---蓝牙设备名称--result=" + result.toString());
                    // The raw advertisement bytes are passed on unparsed, together with the signal
                    // strength.
                    deviceFoundListener.onDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                }
            }

        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            LogUtil.log(tag + " ----开启蓝牙扫描后异常--errorCode=" + errorCode);
        }
    }

    public StairsBluetooth() {
        LogUtil.log(tag + " --->> StairsBluetooth  构造方法 ----------------->  ");
        initBluetoothAdapter();
    }

    /**
     * 单例模式
     *
     * @return
     */
    public static StairsBluetooth getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops a second thread that passed the outer test from building another one.
        if (instance == null) {
            synchronized (StairsBluetooth.class) {
                if (instance == null) {
                    instance = new StairsBluetooth();
                }
            }
        }
        return instance;
    }

    /**
     * 开启扫描
     */
    public void startScan(DeviceFoundListener listener) {
        deviceFoundListener = listener;
        // Low-latency mode scans most often and uses the most power.
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();//设置扫描模式为高功耗 高扫描速率
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanResultListener == null) {
            scanResultListener = new ScanResultListener();
        }
        try {
            // A null filter list asks the platform for every device, so filtering happens by name
            // in onScanResult. A failure to start is logged and swallowed, so the caller gets no
            // signal.
            bluetoothLeScanner.startScan(null, scanSettings, scanResultListener);
        } catch (Exception ex) {
            LogUtil.log(tag + " ---开启扫描异常--  " + ex);
        }
        LogUtil.log(tag + " 开启扫描 -------------------------------> ");
    }

    /**
     * 设置超时时间
     *
     * @param timeoutMillis 毫秒
     */
    public StairsBluetooth setTimeoutMillis(long timeoutMillis) {
        // Returns this so calls can chain, e.g.
        // getInstance().setTimeoutMillis(10000).connect(address, cb); the value is read only when
        // connect runs.
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    /**
     * 连接定时器
     */
    public class ConnectTimer extends CountDownTimer {
        public int type;

        /**
         * connect passes a 1000 ms tick interval, but onTick is empty, so only the finish matters.
         */
        public ConnectTimer(long millisInFuture, long countDownInterval, int type) {
            super(millisInFuture, countDownInterval);
            this.type = type;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            LogUtil.log(tag + "  --->> 连接定时器触发 onFinish ---------->  ");
            // With a 10000 ms timeout, if no STATE_CONNECTED has arrived 10 s after connect, the
            // listener gets onDisconnected and disconnect2 tears down. Because disconnect2 marks
            // the disconnect as requested, no reconnect follows.
            if (type == TYPE_CONNECT) {
                if (!isConnected) {
                    cancelConnectTimer();
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                    disconnect2();
                } else {
                    cancelConnectTimer();
                    LogUtil.log(tag + "--->> stopConnetTimer ---------------------->");
                }
                LogUtil.log(tag + " --->> 连接超时 -------------------> ");
            }
        }

    }

    /**
     * Nulling the field after cancelling makes repeated calls no-ops and lets connect create a
     * fresh timer.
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
    public void stopScan() {

        // BluetoothLeScanner throws IllegalStateException when the adapter is off; it is caught
        // here so stopping does not crash in that case.
        try {
            stopLeScan();
        } catch (IllegalStateException e) {
            LogUtil.log(tag + " stopScan：" + e.getMessage());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void stopLeScan() {
        // Does nothing if startScan never ran, since the scanner or callback is then null.
        if (bluetoothLeScanner != null && scanResultListener != null)
            bluetoothLeScanner.stopScan(scanResultListener);
    }


    /**
     * The cache refresh must run before closeGatt, because closeGatt sets bluetoothGatt to null.
     * Clearing the address and setting disconnectRequested (inside closeGatt) keeps the resulting
     * disconnect callback from reconnecting.
     */
    public synchronized void disconnect2() {
        deviceAddress = "";
        if (bluetoothGatt != null) {
            refreshDeviceCache(bluetoothGatt);
        }
        cancelConnectTimer();
        closeGatt();
    }

    /**
     * 连接设备
     *
     * @param address
     * @return
     */
    public StairsBluetooth connect(String address, StairsBleManager.GattCallback listener1) {
        this.listener = listener1;
        LogUtil.log(tag + " --->> 正在连接梯控门禁设备 ---------------- " + " " + address);
        // Flags are reset first so the timer and the disconnect callback judge this attempt rather
        // than the previous one.
        isConnected = false;
        disconnectRequested = false;
        deviceAddress = address;
        // Any earlier connection is closed so only one GATT client is held at a time.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        if (timeoutMillis > 0) {
            if (connectTimer != null) {
                connectTimer.cancel();
            }
            connectTimer = new ConnectTimer(timeoutMillis, 1000, TYPE_CONNECT);
            connectTimer.start();
        }

        // A blank or null address returns without starting a connection.
        if (TimeTextUtil.isBlankText(address) || address == null) {
            LogUtil.log(tag + "  --->> BluetoothAdapter not initialized or unspecified address. ");
            return this;
        }
        if (bluetoothAdapter == null) {
            initBluetoothAdapter();
        }

        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
        if (bluetoothDevice == null) {
            LogUtil.log(tag + "  --->> Device not found.  Unable to connect. ");
            return this;
        }
        // autoConnect false asks for a direct connection; the outcome arrives in
        // gattCallback.onConnectionStateChange.
        bluetoothGatt = bluetoothDevice.connectGatt(Utils.e(), false, gattCallback);//连接后回调 BluetoothGattCallback的 onConnectionStateChange（）方法
        LogUtil.log(tag + "  --->> Trying to create a new connection. ");
        return this;
    }

    /**
     * 关闭
     */
    public synchronized void closeGatt() {
        // Set before disconnecting so the STATE_DISCONNECTED callback this triggers does not
        // reconnect.
        disconnectRequested = true;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    /**
     * 初始化蓝牙适配器
     */
    public final void initBluetoothAdapter() {
        final BluetoothManager bluetoothManager = (BluetoothManager) Utils.e().getSystemService(Context.BLUETOOTH_SERVICE);
        // enable() only starts switching the adapter on asynchronously, so the adapter may still
        // be off when this returns.
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            LogUtil.log(tag + " 蓝牙 isOpen--打开蓝牙 ");
            bluetoothAdapter.enable();
        } else {
            LogUtil.log(tag + " 蓝牙已经开启 ");
        }
    }

    /**
     * 连接回调
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            String intentAction = "onConnectionStateChange [ Address: " + gatt.getDevice().getAddress() + ", State (0 断开 1 正在连接 2 连接成功): " + newState + " ]";
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                isConnected = true;
                try {
                    // Blocks the callback thread for 200 ms before asking for service discovery;
                    // the result arrives in onServicesDiscovered.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gatt.discoverServices();    //回调onServicesDiscovered
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The listener is told first. Then the callback's gatt and the stored
                // bluetoothGatt, which may be the same object, are both disconnected and closed.
                if (listener != null) {
                    listener.onDisconnected();
                }

                gatt.disconnect();
                gatt.close();
                if (bluetoothGatt != null) {
                    bluetoothGatt.disconnect();
                    bluetoothGatt.close();
                }
                // 非主动断开时重连
                if (!disconnectRequested) {
                    // Uses the address saved by connect; the new GATT object replaces
                    // bluetoothGatt and reports back to this same callback.
                    final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
                    bluetoothGatt = device.connectGatt(Utils.e(), false, gattCallback);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            LogUtil.log(tag + " --->> onCharacteristicChanged---------------------------------------");
            if (listener != null) {
                // writeCharacteristic is passed along so the listener can answer the notification
                // it receives.
                listener.onCharacteristicChanged(gatt, characteristic, writeCharacteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // The write status is only logged; the listener is not told.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.log(tag + " --->> 数据写入成功 --------------->  ");
            } else {
                LogUtil.log(tag + " --->> 数据写入失败 --------------->  ");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            String intentAction = "onServicesDiscovered [ Address: " + gatt.getDevice().getAddress() + ", State (0 成功): " + status + " ]";
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gattService = gatt.getService(serviceUuid);
                String serviceInfo = " --->> onServicesDiscovered mBluetoothGattService --------" + gattService + "mBluetoothGatt ---"
                        + gatt + " status ----> " + status;
                if (gattService == null) {
                    String sizeInfo = " --->> onServicesDiscovered size ------ > " + gatt.getServices().size();
                    for (int i = 0; i < gatt.getServices().size(); i++) {
                        String uuidInfo = " --->> onServicesDiscovered 开门服务UUID ------ > " + gatt.getServices().get(i).getUuid();
                    }
                }
                // If the service UUID is missing, no characteristics are cached, no notification
                // is enabled, and the listener never gets onDescriptorWrite.
                if (gattService != null) {
                    writeCharacteristic = gattService.getCharacteristic(writeCharacteristicUuid);            // 写入
                    notifyCharacteristic = gattService.getCharacteristic(notifyCharacteristicUuid);    // 通知
                    enableCharacteristicNotification(gatt);
                    LogUtil.log(tag + " --->> 发现服务成功，准备打开通知 --------------->  ");
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            // The listener receives the write characteristic rather than the descriptor, which
            // signals that the link is ready to send data.
            if (listener != null) {
                listener.onDescriptorWrite(gatt, writeCharacteristic);
            }
        }
    };


    /**
     * Enabled or disabled notifications/indications for a given characteristic.
     *
     * @param gatt
     */
    public final void enableCharacteristicNotification(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        // setCharacteristicNotification only enables delivery on this side; the device must also
        // get a write to its client configuration descriptor.
        boolean isEnableNotification = gatt.setCharacteristicNotification(notifyCharacteristic, true);
        if (isEnableNotification) {
            String notificationInfo = " --->> setCharacteristicNotification: " + isEnableNotification;
            List<BluetoothGattDescriptor> descriptorList = notifyCharacteristic.getDescriptors();
            // If the characteristic has no descriptors, nothing is written and onDescriptorWrite
            // never fires.
            if (descriptorList != null && descriptorList.size() > 0) {
                String listInfo = " --->> descriptorList: " + descriptorList.size();
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    String descriptorInfo = " --->> descriptor: " + descriptor.getUuid();
                    // Only the client configuration descriptor gets the enable-notification value.
                    if (!GattUuids.clientConfigUuid.equals(descriptor.getUuid())) {
                        continue;
                    }
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // Completion of this write arrives in gattCallback.onDescriptorWrite.
                    gatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    /**
     * 清理缓存
     *
     * @param gatt
     */
    public boolean refreshDeviceCache(BluetoothGatt gatt) {
        try {
            BluetoothGatt localBluetoothGatt = gatt;
            // refresh is not public API, so it is reached by reflection. getMethod throws instead
            // of returning null, so a missing method or a failed invoke ends in the catch and the
            // method returns false.
            Method localMethod = BluetoothGatt.class.getMethod("refresh");
            if (localMethod != null) {
                boolean success = ((Boolean) localMethod.invoke(localBluetoothGatt));
                LogUtil.log(tag + " --->> refreshDeviceCache, is success:  " + success);
                return success;
            }
        } catch (Exception localException) {
            LogUtil.log(tag + " --->> exception occur while refreshing device: " + localException.getMessage());
            localException.printStackTrace();
        }
        return false;
    }

    /**
     * Called from ScanResultListener for name-matched devices with signal strength and raw scan
     * record.
     */
    public interface DeviceFoundListener {
        void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);
    }

}
