/*
 * Records on the server that the login user has read a content source at a given version, through
 * DoorAccessApi.addContentReadLog with the user's ruid and punit id.
 */
package app.door.readstate;

import com.syvofen.tenet.App;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.common.SetToReadEm;

import app.api.punit.DoorAccessApi;

public class SetToReadUpdater {

    public DoorAccessApi store;

    public SetToReadUpdater() {
        store = DoorAccessApi.getInstance();
    }

    public void setToRead(SetToReadEm source, int versionCode) {
        // A version code of -1 skips the request entirely, as does a missing login user.
        if (versionCode == -1) {
            return;
        }
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        String ruid = user.getRuid();
        String punitId = user.getPunitId();
        // No callback is passed, so nothing here sees the result.
        store.addContentReadLog(ruid, punitId, source.getValue(), versionCode, null);
    }
}
