/* Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): keeps each platform's developer info and
 * hands out the platforms that have been registered and enabled. */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, HashMap<String, Object>> sDevInfo = new HashMap<>();
    private static final Map<String, Platform> sPlatforms = new HashMap<>();

    public static synchronized void setPlatformDevInfo(String platform, HashMap<String, Object> info) {
        sDevInfo.put(platform, new HashMap<>(info));
    }

    /** The platform of that name, or null when it was never registered or is not enabled. */
    public static synchronized Platform getPlatform(String name) {
        HashMap<String, Object> info = sDevInfo.get(name);
        if (info == null || "false".equals(String.valueOf(info.get("Enable")))) return null;
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            platform = new Platform(name, info);
            sPlatforms.put(name, platform);
        }
        return platform;
    }
}
