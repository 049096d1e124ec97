/*
 * Keeps the service, notify and write UUID strings as mutable statics; the service string is also
 * parsed into a UUID once at class load.
 */
package app.door.ble;

import java.util.UUID;

public class BleUuids {

    public static String serviceUuidString = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    public static String notifyUuidString = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
    public static String writeUuidString = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";

    public final static UUID serviceUuid = UUID.fromString(serviceUuidString);
}
