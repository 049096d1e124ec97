/*
 * Turns a stored door device record into an open-door command. The serial is reformatted as a
 * colon-separated MAC, and the callback receives that MAC together with a second identifier. That
 * identifier is the second hyphen-separated token of a device name containing "DELY-", or else the
 * raw serial. Every command is sent with isRestart false.
 */
package app.door.codec;

import com.meltevel.door.bean.GuardMac;

import app.util.Logger;
import app.util2.StringUtils2;

public class MacDoorOpener {
    /**
     * A null mac returns without calling the callback; in every other case doorCallback is called
     * exactly once and must not be null.
     */
    public static void sendOpenDoor(GuardMac mac, DoorCallback doorCallback){
        if(mac == null)
            return;

        String deviceMac = formatMac(mac.getSn());
        String deviceName = mac.getDeviceName();
        Logger.log("发送开门 [Mac: " + deviceMac + ", DeviceName: " + deviceName + ", Type: " + mac.getDtype() + "]");
        if(StringUtils2.isEmpty(deviceName)){
            doorCallback.sendCommand(deviceMac, mac.getSn(), false);
            return;
        }

        String[] prefix = deviceName.split("-");
        if(prefix != null && prefix.length >= 2){
            // Example: name "DELY-ABC123-X" splits into ["DELY","ABC123","X"], so "ABC123" becomes
            // macB. A name of just "DELY-" splits into one token and falls through to the final
            // call with the serial.
            if(deviceName.indexOf("DELY-") != -1){
                String daHuaMacB = deviceName.split("-")[1];
                doorCallback.sendCommand(deviceMac, daHuaMacB, false);
            } else {
                doorCallback.sendCommand(deviceMac, mac.getSn(), false);
            }
            return;
        }

        doorCallback.sendCommand(deviceMac, mac.getSn(), false);
    }

    public static String formatMac(String val){
        // Each insert shifts later positions by one, hence 2, 5, 8, 11, 14: "AABBCCDDEEFF" becomes
        // "AA:BB:CC:DD:EE:FF". An input shorter than 10 characters makes an insert throw
        // StringIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder(val);
        sb.insert(2, ":");//添加字符":"
        sb.insert(5, ":");
        sb.insert(8, ":");
        sb.insert(11, ":");
        sb.insert(14, ":");
        return sb.toString();
    }

    public interface DoorCallback{
        void sendCommand(String macA, String macB, boolean isRestart);
    }

}
