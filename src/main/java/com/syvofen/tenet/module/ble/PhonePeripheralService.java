/*
 * Runs the phone as a BLE peripheral. onCreate builds one primary GATT service with a single
 * read/write characteristic, holding "3#" followed by the string stored under "mobile", prepares
 * the advertising data and posts PHONE_RUN. onStartCommand opens the GATT server, adds the service
 * and starts connectable advertising of its UUID. A central reads that value and writes back a
 * '#'-separated reply, which the write callback turns into DOOR_OK, NO_HPONE or STOP_PHONE events.
 * onDestroy cancels connections, stops advertising, turns Bluetooth off only if this service
 * turned it on, and closes the server.
 */
package com.syvofen.tenet.module.ble;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Intent;
import android.os.IBinder;
import android.os.ParcelUuid;

import androidx.annotation.Nullable;

import com.syvofen.tenet.bean.BleEventType;
import com.syvofen.tenet.bean.EventBle;

import app.util.LogUtil;
import app.util.LogUtils2;
import app.util.TimeTextUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 手机蓝牙服务
 */
@TargetApi(21)
public class PhonePeripheralService extends Service {
    public static String TAG = PhonePeripheralService.class.getName();
    /**
     * The advertised service UUID lets centrals find the phone, and the characteristic UUID is the
     * one they read and write; the central side must use the same two values.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("ef529f84-1511-46ad-b528-de07255809b8");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("b38815e8-3d63-4810-aeba-95240f05aefb");
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeAdvertiser advertiser;

    public AdvertiseData advertiseData;
    public AdvertiseSettings advertiseSettings;
    public AdvertiseData scanResponseData;
    /**
     * Kept only by the connection callback; disconnectDevices and logConnectedCount ask the
     * BluetoothManager instead.
     */
    public HashSet<BluetoothDevice> connectedDevices;
    public BluetoothGattServer gattServer;
    public BluetoothGattService gattService;
    public BluetoothGattService localService;
    public BluetoothGattCharacteristic characteristic;
    /**
     * True only when ensureBluetoothEnabled turned the adapter on, so onDestroy leaves a
     * user-enabled adapter on.
     */
    private boolean bluetoothEnabledByService;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before gattService is assigned below and before setCharacteristicValue, which
        // writes to characteristic.
        createGattService();
        connectedDevices = new HashSet<>();
        bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        gattService = localService;
        advertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(true)
                .build();
        advertiseData = new AdvertiseData.Builder()
                .setIncludeTxPowerLevel(true)
                .addServiceUuid(getServiceUuid())
                .build();
        scanResponseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                .build();
        //init phone data
        setCharacteristicValue("3#"+ LogUtils2.getString("mobile",""));
        LogUtil.error(TAG, "手机作为外围设备开启......");
        //推送开启
        EventBus.getDefault().post(new EventBle(BleEventType.PHONE_RUN));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.error(TAG, "onDestroy");
        // Connections are cancelled while gattServer is still open; the server is closed last.
        disconnectDevices();
        if (null != advertiser) {
            advertiser.stopAdvertising(advertiseCallback);
            advertiser = null;
        }
        if (bluetoothEnabledByService && null != bluetoothAdapter && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }
        if (null != bluetoothAdapter) {
            bluetoothAdapter = null;
        }
        if (null != gattServer) {
            gattServer.clearServices();
            gattServer.close();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The server and advertising start on each start command, not in onCreate.
        startGattServer();
        return super.onStartCommand(intent, flags, startId);
    }

    public final void disconnectDevices() {
        LogUtil.debug(TAG, "Disconnecting devices...");
        // Uses the system's list of GATT connections rather than connectedDevices.
        List<BluetoothDevice> devices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        for (BluetoothDevice device : devices) {
            LogUtil.debug(TAG, "Devices: " + device.getAddress() + " " + device.getName());
            gattServer.cancelConnection(device);
        }
    }

    public final void ensureBluetoothEnabled() {
        if (bluetoothAdapter == null) {
            LogUtil.error(TAG, "Bluetooth not supported");
        } else if (!bluetoothAdapter.isEnabled()) {
            // Records whether the enable request started. startGattServer returns right after
            // this, so the server is only opened by a later start command.
            bluetoothEnabledByService = bluetoothAdapter.enable();
        }
    }

    public ParcelUuid getServiceUuid() {
        return new ParcelUuid(SERVICE_UUID);

    }

    public final void createGattService() {
        // Read and write only, with matching permissions; no descriptor is added.
        characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);

        localService = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        localService.addCharacteristic(characteristic);
    }

    public final void setCharacteristicValue(String value) {
        if (!TimeTextUtil.isBlankText(value)) {
            // Encoded with the platform default charset, which is UTF-8 on Android; a blank value
            // keeps the previous bytes.
            characteristic.setValue(value.getBytes());
        }
    }

    public final void startGattServer() {

        gattServer = bluetoothManager.openGattServer(this, gattServerCallback);
        // A null server is taken to mean Bluetooth is off, so enabling is requested instead.
        if (null == gattServer) {
            ensureBluetoothEnabled();
            return;
        }
        gattServer.addService(gattService);


        // Without multiple-advertisement support, the GATT server stays open but is not
        // advertised, and NO_SURPORT is posted.
        if (bluetoothAdapter.isMultipleAdvertisementSupported()) {
            advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            // The device name goes in the separate scan response, leaving the main packet for the
            // TX power level and the 128-bit service UUID.
            advertiser.startAdvertising(advertiseSettings, advertiseData, scanResponseData, advertiseCallback);
        } else {
            //不支持
            EventBus.getDefault().post(new EventBle(BleEventType.NO_SURPORT));
            LogUtil.error(TAG, "LE Advertising is not available. Please pair with a device to be\n" +
                    "        discoverable.");
        }
    }

    /**
     * Every failure is logged with its code. ALREADY_STARTED gets an extra line, four known codes
     * get nothing more, and any other code is logged as unhandled.
     */
    public final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            LogUtil.error(TAG, "Not broadcasting: " + errorCode);
            switch (errorCode) {
                case ADVERTISE_FAILED_ALREADY_STARTED:
                    LogUtil.error(TAG, "App was already advertising");
                    break;
                case ADVERTISE_FAILED_DATA_TOO_LARGE:
                case ADVERTISE_FAILED_FEATURE_UNSUPPORTED:
                case ADVERTISE_FAILED_INTERNAL_ERROR:
                case ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                    break;
                default:
                    LogUtil.error(TAG, "Unhandled error: " + errorCode);
            }
        }
    };

    public final void logConnectedCount() {
        String status = "Devices Connected:" + bluetoothManager.getConnectedDevices(BluetoothProfile.GATT).size();
        LogUtil.error(TAG, status + "");
    }

    public final BluetoothGattServerCallback gattServerCallback = new BluetoothGattServerCallback() {
        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
            LogUtil.debug(TAG, "Device tried to read characteristic: " + characteristic.getUuid());
            LogUtil.debug(TAG, "Value: " + Arrays.toString(characteristic.getValue()));
            // Only offset 0 is served. A long read that asks for the rest at a nonzero offset gets
            // GATT_INVALID_OFFSET, so with the default 23-byte ATT MTU a central gets at most the
            // first 22 bytes.
            if (offset != 0) {
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
            }
            else {
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
            LogUtil.error(TAG, "Characteristic Write request: " + Arrays.toString(value));
            // Success is acknowledged before the content is looked at, whatever the value holds.
            if (responseNeeded) {
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
            }
            // Decodes the written bytes as UTF-8. Example: {0x36, 0x23, 0x41} becomes "362341" and
            // then "6#A".
            String log = bytesToString(value);
            if (log.contains("#")) {
                // "5#phone" splits into ["5", "phone"] and posts DOOR_OK. A first field of "6"
                // posts NO_HPONE. Any other first field posts nothing.
                String[] strs = log.split("#");
                if ("5".equals(strs[0]) && "phone".equals(strs[1])) {
                    //门可以开
                    EventBus.getDefault().post(new EventBle(BleEventType.DOOR_OK));
                }
                if ("6".equals(strs[0])) {
                    //门不可以开
                    EventBus.getDefault().post(new EventBle(BleEventType.NO_HPONE));
                    LogUtil.error(TAG, "开门没权限：: "+strs[1]);
                }
            } else {
                //停止
                EventBus.getDefault().post(new EventBle(BleEventType.STOP_PHONE));
            }
        }

        @Override
        public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            LogUtil.info(TAG, "Descriptor Write Request " + descriptor.getUuid() + " " + Arrays.toString(value));
            super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);
            // The descriptor value is not stored; a fixed ASCII byte string is returned whenever a
            // response is needed.
            if (responseNeeded) {
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, "123456".getBytes());
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            super.onConnectionStateChange(device, status, newState);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    connectedDevices.add(device);
                    logConnectedCount();
                    LogUtil.info(TAG, "Connected to device: " + device.getAddress());
                } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    connectedDevices.remove(device);
                    logConnectedCount();
                    LogUtil.info(TAG, "Disconnected from device");
                }
            } else {
                // A non-success status drops the device whatever newState says.
                connectedDevices.remove(device);
                logConnectedCount();
                String log = "An error occurred when connecting to a device. Error Code: ";
                LogUtil.error(TAG, "Error when connecting: " + log + status);
            }
        }

        @Override
        public void onNotificationSent(BluetoothDevice device, int status) {
            super.onNotificationSent(device, status);
            LogUtil.info(TAG, "Notification sent. Status: " + status);
        }

    };

    public final String bytesToString(byte[] bytes) {
        // Each byte becomes two uppercase hex digits, a negative byte included, e.g. (byte) 0xE4
        // gives "E4", so multibyte UTF-8 text survives the round trip. Empty input gives "".
        final StringBuilder stringBuilder = new StringBuilder(bytes.length);
        if (bytes.length > 0) {
            for (byte byteChar : bytes)
                stringBuilder.append(String.format("%02X", byteChar));
        }
        return hexToString(stringBuilder.toString());
    }

    public static String hexToString(String hex) {
        // An odd trailing hex digit is dropped. A pair that fails to parse leaves a 0 byte. If
        // decoding throws, the hex string itself is returned.
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            try {
                result[i] = (byte) (Integer.parseInt(hex.substring(pos, pos + 2), 16) & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            hex = new String(result, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex;
    }
}
