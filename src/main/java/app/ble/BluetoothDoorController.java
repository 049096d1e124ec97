/*
 * Scans for Bluetooth LE door devices whose advertised name contains any of three filter strings,
 * reports matches to a ScanListener, and runs the GATT side: it discovers the service, turns on
 * notifications and forwards writes and incoming data to the same listener. One shared instance
 * holds the adapter, scanner, GATT handle, characteristics, timers and status flags that all these
 * paths read and change. start2 is the entry point: it tears down any previous connection, arms
 * the optional scan timer and starts scanning with the API that fits the Android version. Timer
 * expiry and GATT disconnects both feed back into resetConnection and stopScan.
 */
package app.ble;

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

import app.util.Logger;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class BluetoothDoorController {

    /**
     * These are the values TimeoutTimer.mode is switched on; as final fields with constant
     * initializers they are constant variables, which lets the inner class use them as case
     * labels.
     */
    public final int scanMode = 1, connectMode = 2;
    /**
     * Created lazily by getInstance under a lock on the class.
     */
    public static BluetoothDoorController instance = null;
    /**
     * scanTimeout at zero or below (the default -1) means start2 arms no scan timer.
     */
    public long scanTimeout = -1, connectTimeout = -1;
    /**
     * Set true by start2 and false by a scan callback on a name match; the scan timer reports a
     * failure only while it is still true.
     */
    public boolean scanning;
    /**
     * Only appears in the pre-Lollipop scan log lines; setRssiThreshold changes it.
     */
    public int rssiThreshold = 90;//蓝牙信号强度阈值
    /**
     * Substrings tested with contains against the device name; start2 replaces all three, with the
     * third falling back to its default when null or empty.
     */
    public String nameFilter = "mScanNameOther", nameFilterOther = "mScanNameTheOther", nameFilterThird = "mScanNameThird";
    public BluetoothGatt gatt;

    /**
     * Reset to "" on scan failure and scan timeout; the scan timeout handler reads it to decide
     * whether to reset the connection.
     */
    public String openMode = "";//opendoor 开门
    /**
     * Parsed once from the GattUuids strings; onServicesDiscovered looks up the service by this
     * UUID and the two characteristics by the next two.
     */
    public static final UUID serviceUuid = UUID.fromString(GattUuids.serviceUuidStr);
    public static final UUID writeUuid = UUID.fromString(GattUuids.writeUuidStr);
    public static final UUID notifyUuid = UUID.fromString(GattUuids.notifyUuidStr);

    public BluetoothAdapter adapter;
    public BluetoothLeScanner scanner;
    public ScanResultCallback scanCallback;
    public ScanListener listener;
    public BluetoothGattService service;
    public BluetoothGattCharacteristic writeCharacteristic, notifyCharacteristic;
    public TimeoutTimer scanTimer, connectTimer;
    /**
     * Set true on STATE_CONNECTED and false by start2; the connect timer branches on it.
     */
    public boolean connected = false;
    /**
     * Only read by the scan timeout handler, where true together with openMode "opendoor" keeps
     * the connection instead of resetting it.
     */
    public boolean ready = false;
    /**
     * Set by disconnect so the STATE_DISCONNECTED callback that follows does not reconnect.
     */
    public boolean closedByUser = false;
    /**
     * The reconnect path looks up the device by this address; resetConnection and the connect
     * timeout clear it.
     */
    public String address = "";//用来保存上次连接的蓝牙的地址

    public BluetoothDoorController() {
        Logger.debug("--->> PropertyBluetooth  构造方法 ----------------->  ");
        initAdapter();
    }

    public static BluetoothDoorController getInstance() {
        if (instance == null) {
            synchronized (BluetoothDoorController.class) {
                if (instance == null) {
                    instance = new BluetoothDoorController();
                }
            }
        }
        return instance;
    }

    /**
     * Timers are cancelled before the GATT client is closed, so a pending timeout cannot fire
     * against the connection being torn down.
     */
    public synchronized void resetConnection() {
        address = "";
        stopAllTimers();
        disconnect();
        if (gatt != null) {
            refreshDeviceCache(gatt);
        }
    }

    /**
     * closedByUser is set before disconnecting so the resulting STATE_DISCONNECTED callback skips
     * its reconnect; clearing gatt makes repeated calls no-ops.
     */
    public synchronized void disconnect() {
        closedByUser = true;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            Logger.debug("--->> 蓝牙断开连接-disconnect --------------------------------------");
        }
    }

    /**
     * adapter.enable only requests that Bluetooth be turned on and returns at once, so scanning
     * can start before the adapter is actually on.
     */
    public final void initAdapter() {
        BluetoothManager bluetoothManager = (BluetoothManager) Utils.e().getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bluetoothManager.getAdapter();
        if (!adapter.isEnabled()) {
            //如果没有开启蓝牙
            Logger.info("蓝牙", "isOpen--打开蓝牙");
            adapter.enable();
        } else {
            Logger.info("蓝牙", "蓝牙已经开启");
        }
    }


    /**
     * Lollipop-and-later scan callback. A device whose name contains any of the three filters is
     * reported and clears scanning; the scan itself keeps running, so each later matching result
     * is reported too until stopScan runs.
     */
    @TargetApi(21)
    public class ScanResultCallback extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            super.onScanResult(callbackType, result);
            Logger.info("----蓝牙设备名称--result=" + result.toString());
            if (openMode.equals("opendoor")) {
                // Devices without a name are skipped; with the default filters, a name such as
                // "X-mScanNameOther" matches through the first filter.
                if (listener != null &&  result.getDevice().getName()!=null&&(result.getDevice().getName().contains(nameFilter)||result.getDevice().getName().contains(nameFilterOther)||result.getDevice().getName().contains(nameFilterThird))) {
                    Logger.info("-通过---蓝牙设备名称--result=" + result.toString());
                    scanning = false;
                    listener.onDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                }
            } else {
                if (listener != null &&  result.getDevice().getName()!=null&&(result.getDevice().getName().contains(nameFilter)||result.getDevice().getName().contains(nameFilterOther)||result.getDevice().getName().contains(nameFilterThird))) {
                    Logger.info("-通过---蓝牙设备名称--result=" + result.toString());
                    scanning = false;
                    listener.onDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Clearing openMode means a later scan timeout takes the reset branch.
            openMode = "";
            listener.onScanFailed();
            Logger.info("----开启蓝牙扫描后异常--errorCode=" + errorCode);
        }
    }

    /**
     * A one-shot timeout: onTick does nothing, and onFinish runs either the scan or the connect
     * handling depending on mode.
     */
    public class TimeoutTimer extends CountDownTimer {

        public int mode;

        public TimeoutTimer(long millisInFuture, long countDownInterval, int mode) {
            super(millisInFuture, countDownInterval);
            this.mode = mode;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            Logger.debug("--->> 扫描定时器触发 onFinish ---------->  ");
            switch (mode) {
                // If the scan is still running, failure is reported, with the connection reset
                // first unless ready is true and openMode is "opendoor"; for example, ready true
                // with "opendoor" only calls onScanFailed and keeps the connection. In every case
                // the scan timer and the scan are then stopped and openMode is cleared.
                case scanMode:
                    if (listener != null && scanning) {
                        Logger.debug("--->> 扫描超时 --------------------->取消扫描");
                        if (!ready||!openMode.equals("opendoor")) {
                            resetConnection();
                            gatt = null;
                            listener.onScanFailed();
                        } else {
                            listener.onScanFailed();
                        }
                    }
                    listener.onScanStopped();
                    stopScanTimer();
                    stopScan();
                    openMode = "";
                    Logger.debug("--->> stopScanTimer ---------------------->stopScan  ");
                    break;
                // Without a connection the listener is told and everything is reset; with one,
                // only the connect timer and scan are stopped. Both paths clear address, so no
                // reconnect can find the device afterwards.
                case connectMode:
                    if (listener != null && !connected) {
                        listener.onConnectTimeout();
                        resetConnection();
                    } else {
                        if (listener != null) {
                            listener.onConnectTimeout();
                        }
                        stopConnectTimer();
                        stopScan();
                        Logger.debug("--->> stopConnetTimer ----------------------> stopScan ");
                    }
                    address = "";
                    Logger.debug("--->> 连接超时 ------------------->");
                    break;
            }
        }
    }

    /**
     * 连接
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // On connect, marks connected and waits 200 ms on the callback thread before starting
        // service discovery. On a disconnect not requested through disconnect(), closes this
        // client and opens a new one to the saved address with autoConnect false, storing it in
        // the outer gatt field; an empty address makes getRemoteDevice throw, and the catch then
        // skips the reconnect.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            //连接状态发生变化(0 断开 1 正在连接 2 连接成功)
            Log.e("Presenter", gatt.getDevice().getAddress() + "--->> onConnectionStateChange----------------------------(0 断开 1 正在连接 2 连接成功)：" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.e("Presenter", "--->> is connected  准备发现服务  ---------------------------------------");
                connected = true;//已经连上
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
               gatt.discoverServices();//发现服务
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (!closedByUser) {
                    try {
                        gatt.close();
                        BluetoothDevice device = adapter.getRemoteDevice(address);
                        BluetoothDoorController.this.gatt = device.connectGatt(Utils.e(), false, gattCallback);
                        Log.e("Presenter", "--->> 断开重连一次 --------------------------> ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Forwarded whatever the status is, and with the stored writeCharacteristic rather than
        // the characteristic passed in.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Logger.info("--->> onCharacteristicWrite: status = " + status);
            if (listener != null) {
                listener.onCharacteristicWritten(gatt, writeCharacteristic);
            }
        }

        // Each notification is passed on with the write characteristic so the listener can answer
        // on it.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Logger.info("--->> onCharacteristicChanged-------------------------------------------------------");
            //主服务通知  返回的数据
            if (listener != null) {
                Logger.debug("--->> mScanBack-------------------------------------------------------");
                listener.onDataReceived(gatt, characteristic, writeCharacteristic);
            }
        }

        // Completes the enableNotifications step and is forwarded whatever the status is; after a
        // connection, this is the first callback that hands the listener writeCharacteristic.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (listener != null) {
                listener.onDescriptorWritten(gatt, writeCharacteristic);
            }
        }

        // Only a successful discovery is handled. If the door service is missing, the UUIDs of the
        // services that were found are logged and the chain stops there, with no notifications and
        // no listener callback; otherwise both characteristics are loaded and notifications are
        // enabled.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                service = gatt.getService(serviceUuid);
                Log.e("Presenter", "--->> onServicesDiscovered mBluetoothGattService --------" + service+ "mBluetoothGatt ---"+gatt + " status ----> "+status);
                if (service == null) {
                    //本次发现服务失败
                    Log.e("Presenter", "--->> onServicesDiscovered size ------ > "+gatt.getServices().size());
                    for (int i=0;i<gatt.getServices().size();i++){
                        Log.e("Presenter", "--->> onServicesDiscovered 开门服务UUID ------ > "+gatt.getServices().get(i).getUuid());
                    }
                }
                if (service != null) {
                    //发现服务成功
                    writeCharacteristic = service.getCharacteristic(writeUuid);
                    notifyCharacteristic = service.getCharacteristic(notifyUuid);
                    enableNotifications(gatt);
                    Log.e("Presenter", "--->> 发现服务成功，准备打开通知 --------------->  ");
                }
            }
        }
    };

    /**
     * setCharacteristicNotification only enables delivery on the phone; writing
     * ENABLE_NOTIFICATION_VALUE to the client configuration descriptor is what tells the peripheral to send.
     */
    public final void enableNotifications(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        // Only the first descriptor whose UUID is clientConfigUuid gets written; if the notify
        // characteristic has none, delivery is enabled only on the phone side.
        boolean success = gatt.setCharacteristicNotification(notifyCharacteristic, true);
        if (success) {
            Logger.debug("--->> setCharacteristicNotification: " + success);
            List<BluetoothGattDescriptor> descriptorList = notifyCharacteristic.getDescriptors();
            if (descriptorList != null && descriptorList.size() > 0) {
                Logger.debug("--->> descriptorList: " + descriptorList.size());
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    if (!GattUuids.clientConfigUuid.equals(descriptor.getUuid())) {
                        continue;
                    }
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                    break;
                }
            }
        }
    }

    /**
     * Calls BluetoothGatt's non-public refresh method through reflection to drop the cached
     * service list; any failure along the way, such as the method not existing, is logged and
     * yields false.
     */
    public boolean refreshDeviceCache(BluetoothGatt gatt) {
        try {
            BluetoothGatt localBluetoothGatt = gatt;
            Method localMethod = BluetoothGatt.class.getMethod("refresh");
            if (localMethod != null) {
                boolean b = ((Boolean) localMethod.invoke(localBluetoothGatt)).booleanValue();
                Logger.debug("--->> refreshDeviceCache, is success:  " + b);
                return b;
            }
        } catch (Exception localException) {
            Logger.debug("--->> exception occur while refreshing device: " + localException.getMessage());
            localException.printStackTrace();
        }
        return false;
    }

    /**
     * Callbacks through which scan matches, scan and connect timeouts and GATT events reach the
     * caller; they are called from the scan callbacks, the timers' onFinish and gattCallback.
     */
    public interface ScanListener {
        void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanStopped();

        //蓝牙没找到
        void onScanFailed();

        void onConnectTimeout();

        void onDescriptorWritten(BluetoothGatt gatt, BluetoothGattCharacteristic writeCharacteristic);

        void onCharacteristicWritten(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onDataReceived(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, BluetoothGattCharacteristic writeCharacteristic);
    }

    /**
     * A scan listener that follows the connection as well (the Bluetooth find-car screen). The
     * scan callbacks it does not use do nothing; a written characteristic is reported through
     * onCharacteristicWrite.
     */
    public interface Listener extends ScanListener {
        void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onConnected();

        void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onDisconnected();

        void onCharacteristicsFound(BluetoothGatt gatt, BluetoothGattCharacteristic gattCharacteristic, BluetoothGattCharacteristic gattCharacteristicLock);

        @Override
        default void onScanFailed() {
        }

        @Override
        default void onConnectTimeout() {
        }

        @Override
        default void onDescriptorWritten(BluetoothGatt gatt, BluetoothGattCharacteristic writeCharacteristic) {
        }

        @Override
        default void onCharacteristicWritten(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicWrite(gatt, characteristic);
        }

        @Override
        default void onDataReceived(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, BluetoothGattCharacteristic writeCharacteristic) {
        }
    }

    /**
     * 蓝牙连接开始扫描
     */
    public void start2(String mNameFilter, String mNameFilterOther, String mNameFilterThird, ScanListener scanListener) {
        // Starting with resetConnection drops the previous connection, saved address and timers,
        // so every scan starts from the same state.
        resetConnection();
        scanning = true;
        connected = false;
        this.nameFilter = mNameFilter;
        this.nameFilterOther = mNameFilterOther;
        this.listener = scanListener;
        // An empty filter is replaced because every string contains "", so it would match any
        // named device.
        this.nameFilterThird = mNameFilterThird == null || mNameFilterThird.isEmpty() ? "mScanNameThird" : mNameFilterThird;
        // The timer is armed before the scan starts; for example, setScanTimeout(10000) makes
        // onFinish run about 10 s after start2, and the 100 ms interval only drives the empty
        // onTick.
        if (scanTimeout > 0) {
            if (scanTimer != null) {
                scanTimer.cancel();
            }
            scanTimer = new TimeoutTimer(scanTimeout, 100, scanMode);
            scanTimer.start();
            Logger.info("开启扫描,扫描定时器 -------------------------------> ");
        }
        // initAdapter only runs again if the adapter was never obtained.
        if (adapter == null) {
            initAdapter();//如果扫描的时候，蓝牙适配器为空
        }
        startScan();
    }

    /**
     * Scans with no filters, so matching happens by name in the callbacks. The Lollipop callback
     * object is created once and reused, which lets stopBleScaner stop the same registration. When
     * Bluetooth is off, getBluetoothLeScanner returns null and the resulting exception is only
     * logged, leaving the scan timer as the only way the attempt ends.
     */
    public final void startScan() {
        // 安卓5.0及以上使用BluetoothLeScanner扫描，5.0以下使用startLeScan
        int sdkInt = Build.VERSION.SDK_INT;
        Logger.info("版本号--" + sdkInt);
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            Logger.info("开闸--21以上版本扫描-------");
            ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();//低延迟扫描模式
            scanner = adapter.getBluetoothLeScanner();
            if (scanCallback == null) {
                scanCallback = new ScanResultCallback();
            }
            try {
                scanner.startScan(null, scanSettings, scanCallback);
            } catch (Exception e) {
                //异常处理
                Logger.info("----开启扫描异常--" + e);
            }
        } else {
            Logger.info("开闸--21以下版本扫描-------");
            //安卓5.0之前的API 直接通过回调函数获取device
            adapter.startLeScan(leScanCallback);
        }
        Logger.info("开启扫描 -------------------------------> ");

    }

    /**
     * Pre-Lollipop counterpart of ScanResultCallback with the same name match; i is the RSSI and
     * bytes the raw advertisement, both passed on unchanged.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
            Logger.debug("--->> 蓝牙设备名称 ->" +bluetoothDevice.getName()+
                    ",蓝牙地址-->"+bluetoothDevice.getAddress()+",rssi-->" + i + "/mRssi"+rssiThreshold);

            String name = bluetoothDevice.getName();

            if (openMode.equals("opendoor")) {
                // The null check on the name comes before name.contains, which would otherwise
                // throw for unnamed devices.
                if (listener != null && bluetoothDevice.getName() != null&& (name.contains(nameFilter) || name.contains(nameFilterOther)|| name.contains(nameFilterThird))) {
                    Logger.info("--->> 蓝牙设备名称 ->" +bluetoothDevice.getName()+ "蓝牙地址 -->"+bluetoothDevice.getAddress()+"   rssi-->" + i + "/mRssi"+rssiThreshold);
                    scanning = false;
                    listener.onDeviceFound(bluetoothDevice, i, bytes);
                }
            } else {
                if (listener != null && bluetoothDevice.getName() != null && (name.contains(nameFilter) || name.contains(nameFilterOther)|| name.contains(nameFilterThird))) {
                    Logger.info("--->> 蓝牙设备名称 ->"+bluetoothDevice.getName()+ "蓝牙地址 -->"+bluetoothDevice.getAddress()+ "   rssi-->" + i + "/mRssi"+rssiThreshold);
                    scanning = false;
                    listener.onDeviceFound(bluetoothDevice, i, bytes);
                }
            }
        }
    };

    /**
     * Cancels the timer and nulls it so repeated calls are no-ops.
     */
    public void stopConnectTimer() {

        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Stops both the legacy and the Lollipop scan whichever was started; IllegalStateException,
     * which the LE scanner throws when the adapter is off, is only logged.
     */
    public void stopScan() {
        try {

            if (adapter != null && leScanCallback != null) {
                adapter.stopLeScan(leScanCallback);
                Logger.debug("--->> 取消扫描 ------------------->    ");
            }
            stopBleScaner();
        } catch (IllegalStateException e) {
            Logger.info("stopScan：" + e.getMessage());
        }
    }

    @TargetApi(21)
    public final void stopBleScaner() {
        // The scanner and callback exist only after a Lollipop startScan, so on older devices this
        // does nothing.
        if (scanner != null && scanCallback != null) {
            scanner.stopScan(scanCallback);
        }
    }


    public void stopScanTimer() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
    }

    /**
     * Same as stopScanTimer followed by stopConnectTimer.
     */
    public void stopAllTimers() {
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
     * Returns this for chaining; the value only takes effect at the next start2.
     */
    public BluetoothDoorController setScanTimeout(long scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    public void setRssiThreshold(int rssiThreshold) {
        this.rssiThreshold = rssiThreshold;
    }
}
