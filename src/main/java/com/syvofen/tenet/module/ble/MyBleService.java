/*
 * Runs a background Android service that scans for Bluetooth LE devices and, in door-opening mode,
 * connects to the first queued device whose name matches targetName, sends it a 16-byte frame
 * carrying the stored mobile number and reports the reply through EventBus. A start command
 * chooses the mode and calls initBluetooth; scan callbacks feed scannedDevices, and scanHandler
 * drains that list on the main thread. After connecting, the GATT callback chains service
 * discovery, then enabling notifications, then building and writing the frame once the descriptor
 * write completes. A five-second UnlockTimer, started on each start command, posts a timeout event
 * unless a reply arrives first; deviceFound and unlockDone are the flags it shares with the scan
 * and reply code.
 */
package com.syvofen.tenet.module.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.syvofen.tenet.bean.BleEventType;
import com.syvofen.tenet.bean.EventBle;

import app.ble.GattUuids;
import app.util.LogUtils2;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * android手机蓝牙开门操作流程
 * 1、通过蓝牙搜索设备并且与门禁连接上；通过监听 STATE_CONNECTED STATE_DISCONNECTED来判断则连接的状态
 * 2、连接成功后，调用bluetoothGatt.discoverServices();
 * 3、onServicesDiscovered(BluetoothGatt gatt, int status)返回的就是已经发现的所有的Services；
 * 4、在onServicesDiscovered()回调中调用setCharacteristicNotification(notifyCharacteristic, true)开启通知功能；
 * 5、描述符写入后，调用bluetoothGatt.writeCharacteristic(writeCharacteristic)写入数据，结果在onCharacteristicChanged中返回；
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MyBleService extends Service {
    public static String TAG = MyBleService.class.getName();
    /**
     * Values of the "type" intent extra checked by onStartCommand; any other value leaves the
     * previous mode in place.
     */
    public static String PHONE_TYPE = "phone";
    public static String STATION_TYPE = "station";
    /**
     * Devices are connected to only when their name equals this exactly and stationScan is false.
     */
    public final String targetName = "TbleAccess01";
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt bluetoothGatt;
    public BluetoothGattService gattService;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Mode byte for frame index 2; onStartCommand stores one of these in mode, but the frame sent
     * after the descriptor write always carries phoneCode.
     */
    public byte stationCode = 'T';//蓝牙站
    public byte phoneCode = 'S';//手机
    /**
     * Target of the current GATT: connect sets it, onCharacteristicWrite empties it, and the
     * disconnect handler reconnects using whatever it holds.
     */
    public String deviceAddress;
    // 蓝牙服务
    public static final UUID serviceUuid = UUID.fromString(GattUuids.serviceUuidStr);
    //  服务响应
    public static final UUID characteristicUuid = UUID.fromString(GattUuids.notifyUuidStr);
    // 写模式
    public static final UUID writeUuid = UUID.fromString(GattUuids.writeUuidStr);
    /**
     * Created in onCreate, appended to by the scan callback and drained from the front by
     * processScanResults.
     */
    public List<BluetoothDevice> scannedDevices;//扫描返回的设备
    public byte mode;//开门或是基站
    public String mobileNumber = "";
    /**
     * 处理扫描到的设备
     */
    public Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Built with the no-argument constructor while the service is constructed, so it runs
            // on the main looper; the message content is ignored and each message triggers one
            // pass over scannedDevices.
            processScanResults();
        }
    };

    /**
     * Uses the legacy startLeScan API; every reported device is handed to addScannedDevice.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Logger.log(TAG, "BluetoothDevice:" + device.getAddress());
            addScannedDevice(device);
        }
    };

    /**
     * Takes devices from the front until one matches: a match stops the scan, starts a connection
     * and clears the rest, while a non-match is removed and the loop continues. For example, with
     * [A named "X", B named targetName] in door mode, A is removed, B is connected and the list is
     * cleared. Either way the list ends empty, so scanFinished ends true.
     */
    public final void processScanResults() {
        // While this is false, addScannedDevice posts another pass only when the list is empty.
        scanFinished = false;
        while (scannedDevices.size() > 0) {
            BluetoothDevice device = scannedDevices.get(0);
            String address = device.getAddress();
            Logger.log(TAG, "蓝牙名称：" + device.getName() + address);
            //只在开门模式下连接名称匹配的门禁，基站扫描时不连接
            if (address != null && targetName.equals(device.getName()) && !stationScan) {
                Logger.log(TAG, "蓝牙门禁名称：" + device.getName() + "\n蓝牙门禁地址：" + address);
                deviceFound = true;
                stopScan();
                connect(address);
                scannedDevices.clear();
                break;
            } else {
                scannedDevices.remove(device);
            }
        }
        if (scannedDevices.size() == 0) {
            //扫描结束
            scanFinished = true;
        }
    }

    /**
     * Together with an empty list, tells addScannedDevice that a new pass must be posted.
     */
    public boolean scanFinished = false;
    /**
     * Starts true, so no device is connected to until a "phone" start command clears it.
     */
    public boolean stationScan = true;
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger.log(TAG, "onConnectionStateChange ");
            // Discovery uses the bluetoothGatt field, not the gatt argument; connect and the
            // reconnect below keep that field on the latest client.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Logger.log(TAG, "STATE_CONNECTED ");
                bluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Logger.log(TAG, "STATE_DISCONNECTED ");
                // The old client is closed and a fresh connectGatt to deviceAddress replaces
                // bluetoothGatt. Any exception here, such as getRemoteDevice rejecting the stored
                // address, is only printed and leaves bluetoothGatt on the closed client.
                try {
                    gatt.close();
                    BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
                    bluetoothGatt = device.connectGatt(MyBleService.this, false, gattCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Logger.log(TAG, "onServicesDiscovered ");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gattService = bluetoothGatt.getService(serviceUuid);
                // The read and notify fields get the same characteristic, looked up by
                // characteristicUuid; only the write field uses writeUuid.
                readCharacteristic = gattService.getCharacteristic(characteristicUuid);
                writeCharacteristic = gattService.getCharacteristic(writeUuid);
                notifyCharacteristic = gattService.getCharacteristic(characteristicUuid);
                // Enabling notifications is what leads to sending: onDescriptorWrite builds and
                // writes the frame.
                enableNotifications(gatt);
            } else {
                Logger.log(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Runs for every descriptor write whatever its status. It always sends phoneCode with
            // mobileNumber, and writeBytes drops the frame if writeCharacteristic wasn't found.
            buildFrame(mobileNumber, phoneCode);
        }


        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            // bytesToText round-trips the value through hex and UTF-8 only to make the log
            // readable.
            String data = bytesToText(characteristic.getValue());
            Logger.log(TAG, "onCharacteristicChanged() -    - UUID: " + characteristic.getUuid()
                    + "\n" + "content：" + data);

            // Replies shorter than two bytes end the attempt with STOP_PHONE. Replies of two to
            // four bytes, or whose third byte isn't expectedTag, are ignored and leave the timer
            // running.
            byte[] bytes = characteristic.getValue();
            /**
             *  这里判断长度,因为设备名称是TbleAccess01的开门也开不了，所以需要区分
             */
            if (bytes != null && bytes.length >= 2) {
                // Both sides are signed bytes, so (byte) 0xd3 matches a received 0xD3 without
                // masking. Byte 4 carries the result: 0 gives NO_HPONE, anything else DOOR_OK. For
                // example, 7F 20 D3 0B 01 posts DOOR_OK.
                if (bytes.length > 4 && expectedTag == bytes[2]) {
                    if (toUnsigned((bytes[4])) == 0) {
                        EventBus.getDefault().post(new EventBle(BleEventType.NO_HPONE));
                        Logger.log(TAG, "开门没权限：" + ": ");
                    } else {
                        EventBus.getDefault().post(new EventBle(BleEventType.DOOR_OK));
                    }
                    // unlockDone is set before the manual onFinish call so that call posts no
                    // NO_LINK for a found device; cancel then stops the scheduled timeout from
                    // firing as well.
                    unlockDone = true;
                    unlockTimer.onFinish();
                    unlockTimer.cancel();
                }
            } else {
                EventBus.getDefault().post(new EventBle(BleEventType.STOP_PHONE));
                unlockDone = true;
                unlockTimer.onFinish();
                unlockTimer.cancel();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            Logger.log(TAG, "onCharacteristicWrite() - status: " + status + "  - UUID: " + characteristic.getUuid());
            if (status == 0) {
                Logger.log(TAG, "call back ok: " + status + "  - " + "UUID: " + characteristic.getUuid() + "\n" + "内容：" + characteristicToHex(characteristic));
            } else {
                Logger.log(TAG, "call back fail: " + status + "  - UUID: " + characteristic.getUuid());
            }
            // Emptying deviceAddress after any write, successful or not, means a later connect to
            // the same address opens a new GATT instead of reusing bluetoothGatt.
            deviceAddress = "";
            Logger.log(TAG, "isFirstNf:" + gattIdle);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Logger.log(TAG, "onCharacteristicRead:" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.log(TAG, "onCharacteristicRead() - status: " + status + "  - UUID: " + characteristic.getUuid() + "\n" + "content：" + characteristic.getValue());
            }
        }
    };


    /**
     * Only logs; onCreate calls it once.
     */
    public final void refreshData() {
        Logger.log(TAG, "update data! ");
    }

    /**
     * setCharacteristicNotification only turns on local delivery; writing
     * ENABLE_NOTIFICATION_VALUE to the client configuration descriptor makes the peripheral send,
     * and completion of that write triggers onDescriptorWrite. If the characteristic has no such
     * descriptor, nothing is written and no frame is sent.
     */
    public final void enableNotifications(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        // Marks the GATT as busy; closeGatt sets it back to true, and onCharacteristicWrite only
        // logs it.
        gattIdle = false;
        boolean correctly = gatt.setCharacteristicNotification(notifyCharacteristic, true);
        if (correctly) {
            Logger.log(TAG, "setCharacteristicNotification: " + correctly);
            List<BluetoothGattDescriptor> list = notifyCharacteristic.getDescriptors();
            if (null != list && list.size() > 0) {
                Logger.log(TAG, "descriptorList: " + list.size());
                for (BluetoothGattDescriptor descriptor : list) {
                    // Descriptors other than the client configuration one are skipped.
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
     * Renders each byte as two uppercase hex digits with no separator; for example {0x7F, 0x0A}
     * gives "7F0A".
     */
    public final String characteristicToHex(BluetoothGattCharacteristic characteristic) {
        byte[] bytes = characteristic.getValue();
        StringBuilder stringBuilder = new StringBuilder(bytes.length);
        if (bytes.length > 0) {
            for (byte oneByte : bytes) {
                stringBuilder.append(String.format("%02X", oneByte));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Hex-encodes the bytes and passes them to hexToString, so the net result is the bytes decoded
     * as UTF-8: {0x4F, 0x4B} becomes "4F4B" and then "OK".
     */
    public final String bytesToText(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length);
        if (bytes.length > 0) {
            for (byte oneByte : bytes) {
                stringBuilder.append(String.format("%02X", oneByte));
            }
        }
        return hexToString(stringBuilder.toString());
    }

    /**
     * The message only queues a pass; the device is appended here, and the pass reads the list
     * when the handler later processes that message.
     */
    public final void addScannedDevice(BluetoothDevice device) {
        if (scanFinished || scannedDevices.size() == 0) {
            //scanFinished等待搜索的数据而非当前扫描的设备，当列表数据不为0的时候，还在一直不停的扫描的情况是没有处理的
            scanHandler.obtainMessage().sendToTarget();
        }
        scannedDevices.add(device);
    }

    /**
     * 开始蓝牙扫描
     */
    public final void startScan() {
        // Stopping first lets a repeated startScan restart the scan with the same callback.
        if (bluetoothAdapter != null) {
            Logger.log(TAG, "startScan-----------------");
            bluetoothAdapter.stopLeScan(leScanCallback);
            bluetoothAdapter.startLeScan(leScanCallback);
        }
    }

    /**
     * 结束蓝牙
     */
    public final void stopScan() {
        if (bluetoothAdapter != null) {
            Logger.log(TAG, "stopScan-----------------");
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * 初始化蓝牙
     */
    public final void initBluetooth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                return;
            }
            // When the adapter is off, only enable() is requested and no scan starts in this call;
            // scanning starts here only if Bluetooth is already on.
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            } else {
                startScan();
            }
        }
    }

    /**
     * true means a connection attempt was started, not that the link is up; the link state arrives
     * later in onConnectionStateChange.
     */
    public boolean connect(final String address) {
        if (bluetoothAdapter == null || address == null) {
            Logger.log(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // Previously connected device.  Try to reconnect.
        if (deviceAddress != null && address.equals(deviceAddress)
                && bluetoothGatt != null) {
            // The existing client is reused only when the address equals deviceAddress and a GATT
            // exists; the result is then whatever bluetoothGatt.connect() returns.
            Logger.log(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            if (bluetoothGatt.connect()) {
                return true;
            } else {
                return false;
            }
        }

        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Logger.log(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        Logger.log(TAG, "Trying to create a new connection.");
        // Stored after connectGatt so the reuse check above and the disconnect handler use this
        // address.
        deviceAddress = address;
        return true;
    }

    //将十六进制转换为用于查看的字符串，转换失败时返回原字符串
    public static String hexToString(String hexString) {
        // Reads the string in two-character pairs: a trailing odd character is ignored, and a pair
        // that isn't hex leaves a zero byte. For example, "4F4B" gives bytes 0x4F 0x4B and the
        // string "OK".
        int l = hexString.length() / 2;
        byte[] data = new byte[l];
        for (int i = 0; i < l; i++) {
            int index = i * 2;
            try {
                int q = Integer.parseInt(hexString.substring(index, index + 2), 16) & 0xff;
                data[i] = (byte) q;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String str = hexString;
        try {
            str = new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
    /*--------------------写操作-----------------------*/

    public final void writeBytes(byte[] bytes) {
        // Returns silently when there is no frame, no GATT or no write characteristic, so a frame
        // built before service discovery is dropped.
        Logger.log(TAG, "writeByte:+++++++++++");
        if (bytes == null) {
            return;
        }
        if (bluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        Logger.log(TAG, "writeByte:" + bytesToText(bytes));
        // The value is set on the shared characteristic and queued with its current write type;
        // onCharacteristicWrite reports the outcome.
        writeCharacteristic.setValue(bytes);
        bluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    /**
     * A closed GATT can't be reused, so the field is nulled; writeBytes then returns early, and
     * connect opens a new connection.
     */
    public final void closeGatt() {
        Logger.log(TAG, "closeGATT .......");
        gattIdle = true;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    public boolean gattIdle = true;
    public byte expectedTag = (byte) 0xd3;//收到的数据第三个字节须等于此值
    /**
     * Fixed header bytes for frame indexes 0 and 1: 127 is 0x7F and 32 is 0x20.
     */
    public byte frameHead = 127;
    public byte frameFlag = 32;
    // 发送帧缓冲区，每次发送复用
    public byte[] frameBuffer = new byte[16];

    /**
     * Layout: index 0 head, 1 flag, 2 mode, 3 phone byte count, 4 onward the phone bytes, 15 the
     * XOR of the bytes written before it. The phone bytes stay clear of the checksum only while
     * there are at most 11 of them, filling indexes 4 to 14.
     */
    public final void buildFrame(String phone, byte modeCode) {
        Logger.log(TAG, "writeByte:+++++++++++cmd" + (int) modeCode);
        byte checksum;
        byte[] snb = frameBuffer;
        int i;


        snb[0] = frameHead;

        snb[1] = frameFlag;

        snb[2] = modeCode;


        // getBytes uses the platform default charset; a number made only of digits gives one byte
        // per digit.
        byte[] phoneByte = phone.getBytes();

        snb[3] = (byte) phoneByte.length;
        // Calculate checksum
        checksum = (byte) (snb[0] ^ snb[1]);
        checksum ^= snb[2];
        checksum ^= snb[3];
        for (i = 0; i < phoneByte.length; i++) {
            snb[i + 4] = phoneByte[i];
            checksum ^= phoneByte[i];
        }

        // Positions between the phone bytes and index 15 aren't cleared: they hold zero on first
        // use and earlier contents after that, and they are outside the checksum.
        snb[15] = checksum;
        // The shared buffer itself is passed on, not a copy.
        writeBytes(snb);
    }

    /**
     * deviceFound is set when a door device is chosen, and unlockDone when a reply ends the
     * attempt; UnlockTimer.onFinish reads both.
     */
    public boolean deviceFound = false;
    public boolean unlockDone = false;

    /**
     * Timeout built in onCreate; ticks are ignored.
     */
    public class UnlockTimer extends CountDownTimer {
        public UnlockTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            Logger.log(TAG, "计时完毕时触发" + ":");
            // Posts NO_DEVICE if no door device was chosen, or NO_LINK if one was but no reply
            // ended the attempt. A timeout only posts the event; it doesn't stop scanning or close
            // the GATT.
            if (!deviceFound) {
                EventBus.getDefault().post(new EventBle(BleEventType.NO_DEVICE));
            }
            if (!unlockDone && deviceFound) {
                EventBus.getDefault().post(new EventBle(BleEventType.NO_LINK));
            }
        }
    }

    public UnlockTimer unlockTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        scannedDevices = new ArrayList<>();
        // 5000 ms total, with a 1000 ms tick interval.
        unlockTimer = new UnlockTimer(5000, 1000);
        refreshData();
        Logger.log(TAG, "BLE start.......");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScan();
        closeGatt();
        Logger.log(TAG, "BLE close! ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent or no "type" extra, the mode fields keep their previous values, and
        // Bluetooth is still initialized.
        if (intent != null && intent.hasExtra("type")) {
            String type = intent.getStringExtra("type");
            if (PHONE_TYPE.equals(type)) {
                stationScan = false;
                mode = phoneCode;
                mobileNumber = String.valueOf(LogUtils2.getString("mobile", ""));
                Logger.log(TAG, "开门-----------------");
            } else if (STATION_TYPE.equals(type)) {
                stationScan = true;
                mode = stationCode;
                Logger.log(TAG, "蓝牙基站扫描-----------------");
            }
        }
        initBluetooth();
        // The inherited onStartCommand calls onStart, which starts the unlock timer, so the
        // timeout counts from after initBluetooth.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding yields null.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        unlockTimer.start();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    //转换为无符号数字
    public int toUnsigned(byte b) {
        // Masks off sign extension, so (byte) 0xFF gives 255 rather than -1.
        return b & 0xFF;
    }
}
