/*
 * Scans for BLE devices, connects to one whose advertised name equals targetDeviceName, and sends
 * it a 16-byte frame carrying the stored mobile id. onStartCommand picks phone or station mode
 * from the "type" extra and calls initBluetoothAdapter, which starts a scan. Each scan result
 * passes through enqueueDevice into scannedDevices and is drained on scanHandler by
 * processScanQueue. Only in phone mode does a match stop the scan and call connectToDevice;
 * gattCallback then chains service discovery, notification enabling and, on the descriptor write,
 * buildAndWriteFrame. The gatt, characteristic and deviceAddress fields are shared between these
 * callbacks and the public methods.
 */
package com.meltevel.door.ble;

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
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import app.door.ble.BleUuids;
import app.util2.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyBleService extends Service {

    public static String logTag = MyBleService.class.getName();
    public final String targetDeviceName = "TbleAccess01";
    public BluetoothGatt gatt;
    public BluetoothGattService gattService;
    public BluetoothGattCharacteristic primaryCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothAdapter bluetoothAdapter;
    public String deviceAddress;
    /**
     * Empty until onStartCommand receives the phone type; it is the id packed into each frame.
     */
    public String mobileId="";
    public static String typePhone="phone",typeStation="station";
    public byte commandType;
    /**
     * Command bytes placed in frame byte 2; phoneCode is the one sent after notifications are
     * enabled.
     */
    public byte stationCode=0x54,phoneCode=0x53;
    /**
     * Created in onCreate, so enqueueDevice and processScanQueue need onCreate to have run first.
     */
    public List<BluetoothDevice> scannedDevices;
    public final static UUID serviceUuid = UUID.fromString(BleUuids.serviceUuidString);
    public final static UUID notifyCharacteristicUuid = UUID.fromString(BleUuids.notifyUuidString);
    public final static UUID writeCharacteristicUuid = UUID.fromString(BleUuids.writeUuidString);

    public MyBleService() {

    }

    /**
     * Created during construction with no explicit looper, so it binds to the constructing
     * thread's looper, and processScanQueue runs there rather than on the scan callback's thread.
     */
    public Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            processScanQueue();
        }
    };

    /**
     * The same instance is passed to startLeScan and stopLeScan, so it must be kept for stopping
     * to find the scan.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {

            String logMessage = "BluetoothDevice:"+device.getAddress();
            enqueueDevice(device);
        }
    };

    /**
     * True after a drain leaves the queue empty; enqueueDevice then posts a new drain.
     */
    public boolean scanFinished=false;
    /**
     * Starts true, so with no type extra the scan runs but processScanQueue never connects.
     */
    public boolean stationMode=true;

    public final void processScanQueue() {
        this.scanFinished = false;

        // Always inspects the head; each pass either removes it or clears the whole list, so the
        // loop ends.
        while (scannedDevices.size() > 0) {
            BluetoothDevice device = scannedDevices.get(0);
            String deviceAddress = device.getAddress();
            String btName = "蓝牙名称："+device.getName()+deviceAddress;

            // In station mode a device with the matching name is simply dropped. In phone mode the
            // first match wins and all other queued results are discarded.
            if (deviceAddress != null && targetDeviceName.equals(device.getName()) && !stationMode) {
                btName = "蓝牙门禁名称："+device.getName()+"\n蓝牙门禁地址："+deviceAddress;

                stopScan();
                connectToDevice(deviceAddress);
                scannedDevices.clear();
                break;
            } else {
                scannedDevices.remove(device);
            }

        }

        // A match cleared the list, so scanFinished also becomes true on that path.
        if (scannedDevices.size() == 0) {

            this.scanFinished = true;
        }
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // On connect, starts service discovery; on disconnect, closes the old handle and opens a
        // new connection to deviceAddress with autoConnect off, replacing the shared gatt field.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                MyBleService.this.gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // reconnect to the last known device
                try {
                    gatt.close();
                    BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
                    MyBleService.this.gatt = device.connectGatt(MyBleService.this, false, gattCallback);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Reads through the shared gatt field, not the callback's parameter; getService
                // returns null when the peripheral lacks serviceUuid.
                gattService=MyBleService.this.gatt.getService(serviceUuid);
                primaryCharacteristic=gattService.getCharacteristic(notifyCharacteristicUuid);
                writeCharacteristic=gattService.getCharacteristic(writeCharacteristicUuid);
                // primaryCharacteristic and notifyCharacteristic come from the same UUID;
                // enableCharacteristicNotification uses notifyCharacteristic, so it must be set
                // before the call below.
                notifyCharacteristic=gattService.getCharacteristic(notifyCharacteristicUuid);

                enableCharacteristicNotification(gatt);

            } else {
                String logMessage = "onServicesDiscovered received: " + status;
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String logMessage = "onCharacteristicRead:"+status;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                String readMessage = "onCharacteristicRead() - status: " + status + "  - UUID: " + characteristic.getUuid() + "\ncontent：" + characteristic.getValue();
            }
        }

        // Completion of the frame written by writeBytes; the status only changes the text built
        // here.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String logMessage = "onCharacteristicWrite() - status: " + status + "  - UUID: " + characteristic.getUuid();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                String resultMessage = "call back ok: " + status + "  - UUID: " + characteristic.getUuid() + "\n内容：" + characteristicToHex(characteristic);
            } else {
                String resultMessage = "call back fail: " + status + "  - UUID: " + characteristic.getUuid();
            }

            // Clearing the address makes a later connectToDevice with the same address skip the
            // reuse branch and open a fresh connection.
            deviceAddress="";
            String stateMessage = "isFirstNf:"+isDisconnected;
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            String notifyContent = bytesToDecodedString(characteristic.getValue());
            String logMessage = "onCharacteristicChanged() -    - UUID: " + characteristic.getUuid() + "\ncontent："
                    + notifyContent;

            // A value matches when it has at least five bytes and its third byte equals
            // expectedByte (-45, that is 0xD3); the fifth byte is then compared as unsigned.
            byte[] values = characteristic.getValue();

            if (values != null && values.length >= 5 && expectedByte == values[2]) {
                if (toUnsigned(values[4]) == 0) {
                }
            }
        }

        // Fires once per descriptor written by enableCharacteristicNotification, and each firing
        // sends a frame, so the frame goes out only after notifications were requested from the
        // peripheral.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            buildAndWriteFrame(mobileId, phoneCode);
        }
    };

    /**
     * Masks off sign extension, so byte -45 becomes 211.
     */
    public int toUnsigned(byte value){
        return value&0xFF;
    }

    /**
     * Returns false with no adapter or a null address. With the same address as the last
     * connection and a live gatt, it asks that handle to reconnect; otherwise it opens a new
     * connection and records the address. True means the request was issued, not that the link is
     * up; the outcome arrives in onConnectionStateChange.
     */
    public boolean connectToDevice(String address) {

        if (bluetoothAdapter == null || address == null ) {
            return false;

        } else if (deviceAddress != null && address.equals(deviceAddress) && gatt != null) {

            if (gatt.connect()) {

                return true;
            }else{

                return false;
            }
        }else{

            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);

            if (device == null) {

                return false;
            }else{

                gatt = device.connectGatt(this, false, gattCallback);
                deviceAddress = address;

                return true;
            }
        }

    }

    public final void initialize() {

    }

    /**
     * Below API 18 or without the LE feature it leaves bluetoothAdapter unset, so later scan and
     * connect calls do nothing or return false.
     */
    public final void initBluetoothAdapter() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        } else if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {

        } else {
            final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();

            // A scan starts only when the adapter exists and is already on.
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.isEnabled();
                } else {
                    startScan();
                }
            }
        }
    }

    /**
     * Sets isDisconnected even when no connection exists; nulling gatt makes connectToDevice skip
     * its reuse branch afterwards.
     */
    public final void disconnectGatt() {
        isDisconnected=true;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    public final void enableCharacteristicNotification(BluetoothGatt gatt) {

        if (gatt == null) {

            return;
        }
        // Marks the link as active; disconnectGatt sets it back.
        isDisconnected=false;
        // This only enables local delivery; the peripheral is asked to send notifications by
        // writing each descriptor below.
        boolean success = gatt.setCharacteristicNotification(notifyCharacteristic, true);
        if (success) {
            String logMessage = "setCharacteristicNotification: " + success;

            List<BluetoothGattDescriptor> descriptorList = notifyCharacteristic.getDescriptors();

            if (descriptorList != null && descriptorList.size() > 0) {
                String countMessage = "descriptorList: " + descriptorList.size();

                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    /**
     * frameHead and frameMarker fill bytes 0 and 1 of every frame; expectedByte is compared with
     * byte 2 of incoming notifications.
     */
    public byte frameHead=0x7F,frameMarker=0x20,expectedByte=-45;
    /**
     * Reused for every frame, so bytes not rewritten keep values from the previous frame.
     */
    public byte[] frameBuffer=new byte[16];
    public boolean isDisconnected=true;
    //############################################################################################
    //
    //                                       Utilities
    //
    //############################################################################################
    public final String characteristicToHex(BluetoothGattCharacteristic characteristic) {
        // Formats each byte as two uppercase hex digits, e.g. {0x0A, 0xFF} gives "0AFF".
        byte[] bytes = characteristic.getValue();
        StringBuilder builder = new StringBuilder(bytes.length);
        if (bytes.length > 0) {
            for (byte element : bytes) {
                builder.append(String.format("%02X", element));
            }
        }
        return builder.toString();
    }

    /**
     * Converts to hex text and back through hexToString, so the result is the bytes decoded as
     * UTF-8; e.g. {0x41, 0x42} gives "AB".
     */
    public final String bytesToDecodedString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length);
        if (bytes.length > 0) {
            for (byte element : bytes) {
                builder.append(String.format("%02X", element));
            }
        }
        return hexToString(builder.toString());
    }

    public final void enqueueDevice(BluetoothDevice device) {

        // Posts a drain only when none is pending: either the last drain emptied the queue or
        // nothing is queued yet.
        if (this.scanFinished || this.scannedDevices.size() == 0) {

            this.scanHandler.obtainMessage().sendToTarget();
        }

        this.scannedDevices.add(device);
    }

    public final void startScan() {

        if (bluetoothAdapter != null) {
            // Stopping first means a repeated call restarts the scan with this callback.
            bluetoothAdapter.stopLeScan(leScanCallback);
            bluetoothAdapter.startLeScan(leScanCallback);
        }
    }

    public final void stopScan() {

        if (bluetoothAdapter != null) {

            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * Does nothing until a connection exists and writeCharacteristic was found in
     * onServicesDiscovered.
     */
    public final void writeBytes(byte[] bytes){

        if (bytes != null && gatt != null && writeCharacteristic != null) {
            String logMessage = "writeByte:"+ bytesToDecodedString(bytes);
            writeCharacteristic.setValue(bytes);
            gatt.writeCharacteristic(writeCharacteristic);
        }
    }

    // frame: head, marker, command, id length, id bytes, XOR checksum in the last byte
    public final void buildAndWriteFrame(String id,byte cmd){
        String logMessage = "writeByte:+++++++++++cmd"+cmd;
        frameBuffer[0]=frameHead;
        frameBuffer[1]=frameMarker;
        frameBuffer[2]=cmd;

        // Uses the platform default charset. The id must fit bytes 4 to 14, so at most 11 bytes; a
        // longer one throws ArrayIndexOutOfBoundsException.
        byte[] idBytes=id.getBytes();

        frameBuffer[3]=(byte)idBytes.length;
        byte check=frameBuffer[0],i=0;
        check=(byte)(check^frameBuffer[1]);
        check=(byte)(check^frameBuffer[2]);
        check=(byte)(check^frameBuffer[3]);

        for(i=0;i<idBytes.length;i++){
            frameBuffer[4+i]=idBytes[i];
            check=(byte)(check^frameBuffer[4+i]);
        }

        // The XOR covers bytes 0 to 3 plus the id bytes, not the padding. For id "1" with
        // phoneCode: 0x7F^0x20=0x5F, ^0x53=0x0C, ^0x01=0x0D, ^0x31=0x3C.
        frameBuffer[15]=check;

        writeBytes(frameBuffer);
    }
    /**
     * Parses pairs of hex digits into bytes and decodes them as UTF-8; an odd last digit is
     * dropped, an unparsable pair stays zero, and if decoding fails the input text is returned
     * unchanged.
     */
    public static String hexToString(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            try {
                bytes[i] = (byte) (0xff & Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String result = str;
        try {
            result = new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.scannedDevices = new ArrayList<>();
        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScan();
        disconnectGatt();

    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent or an unknown type keeps the previous mode; the scan still starts below.
        if(intent!=null){
            if(intent.hasExtra("type")){
                String type=intent.getStringExtra("type");

                if(typePhone.equals(type)){
                    stationMode=false;
                    this.commandType=phoneCode;

                    // Read from preferences under "mobile", defaulting to empty, which yields a
                    // frame whose length byte is 0.
                    mobileId= PreferenceHelper.getInstance().getString("mobile","");

                }else if(typeStation.equals(type)){
                    stationMode=true;
                    this.commandType=stationCode;
                }
            }
        }

        // Runs on every start command, so each start restarts the scan.
        initBluetoothAdapter();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
