package app.ble;

import java.util.UUID;

public class GattUuids {

    /**
     * Public and non-final; BluetoothDoorController reads them once, at its class load.
     */
    public static String serviceUuidStr = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";//主服务
    public static String notifyUuidStr = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";//通知
    public static String writeUuidStr = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";//写

    public static final UUID serviceUuidValue = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    /** The client characteristic configuration descriptor, which turns a peripheral's notifications on. */
    public static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

}
