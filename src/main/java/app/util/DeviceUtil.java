/*
 * Reports Build.MANUFACTURER, with the value "360" renamed to "M360"; all other values pass
 * through unchanged.
 */
package app.util;

import android.os.Build;

public class DeviceUtil {
    public static String getManufacturer(){
        String manufacturer = Build.MANUFACTURER;
        if(manufacturer.equals("360"))
            manufacturer = "M360";
        return manufacturer;
    }
}
