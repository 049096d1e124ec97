/*
 * Callbacks for the main screen: version info, the house list, the unread message count and
 * confirmation that a message was marked read.
 */
package app.main.contract;

import com.syvofen.tenet.bean.common.VersionInfo;
import com.syvofen.tenet.bean.house.HouseBean;

import java.util.List;

import app.host.PageHost;

public interface MainView extends PageHost {
    void showVersion(VersionInfo vo);

    void showHouseList(List<HouseBean> houses);

    void showUnreadCount(int count);
    void showMessageMarked();
}
