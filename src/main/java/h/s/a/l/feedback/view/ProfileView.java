/*
 * Screen that shows a loaded profile, a load error, and update success or an error with its code.
 */
package h.s.a.l.feedback.view;

import com.syvofen.tenet.db.bean.User;

import app.host.PageHost;

public interface ProfileView extends PageHost {
    void showProfile(User profile);

    void showLoadError(String error);

    void showUpdateSuccess(String msg);

    void showUpdateError(String code, String error);
}
