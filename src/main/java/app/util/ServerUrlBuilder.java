/*
 * Fills a URL template with the user name, the nickname and a value stored under a fixed key, and
 * publishes the result in PlateData.serverUrl.
 */
package app.util;

import android.net.Uri;

import app.storage.PlateData;

public class ServerUrlBuilder {

    public static void buildServerUrl(String userName, String nickName) {

        if (TimeTextUtil.isBlankText(userName)) {
            userName = "";
        }

        if (TimeTextUtil.isBlankText(nickName)) {
            nickName = "";
        }
        String xerenoPd = (String) LogUtils2.get("xerenoPd", "");
        // Only the stored value is passed through Uri.encode. Blank names become empty, and names
        // are inserted as given.
        String enPwd = Uri.encode(xerenoPd);

        String url = "https://p.portal.example/xereno?un={$username}&ps={$password}&nn={$nickname}&mode=dev";

        url = url.replace("{$username}", userName)
                .replace("{$password}", enPwd)
                .replace("{$nickname}", nickName);
        PlateData.serverUrl = url;
    }


}
