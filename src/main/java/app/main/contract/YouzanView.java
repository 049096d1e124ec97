/*
 * A page host that receives a shop URL or an SDK token to show.
 */
package app.main.contract;

import com.youzan.androidsdk.YouzanToken;

import app.host.PageHost;

public interface YouzanView extends PageHost {
    void showYouzanUrl(String url);
    void showYouzanToken(YouzanToken token);
}
