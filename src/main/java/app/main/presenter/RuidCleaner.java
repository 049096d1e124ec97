/*
 * Passes the logged-in user's ruid to UserApi.uploadAppVer with a null second argument, and does
 * nothing when no user is logged in.
 */
package app.main.presenter;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.UserApi;

public class RuidCleaner {
    public Context context;
    public UserApi store;

    public RuidCleaner(Context context) {
        this.context = context;
        // The UserApi singleton is fetched once, at construction time.
        this.store = UserApi.getInstance();
    }

    /**
     * 以当前登录用户的ruid调用接口，未登录时不做任何事
     */
    public void clearRuid() {
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        String ruid = user.getRuid();
        store.uploadAppVer(ruid,null);
    }
}
