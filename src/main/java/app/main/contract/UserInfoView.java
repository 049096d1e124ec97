/*
 * Callbacks that receive the loaded user and the result of the version check.
 */
package app.main.contract;

import com.syvofen.tenet.bean.VerInfoBean;
import com.syvofen.tenet.db.bean.User;

public interface UserInfoView {
    void showUser(User user);
    void showVersionInfo(VerInfoBean bean);
}
