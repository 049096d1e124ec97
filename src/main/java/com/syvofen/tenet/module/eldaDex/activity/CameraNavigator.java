/*
 * When refreshed, opens the camera route with the start page's member as the "data" extra, then
 * finishes the start page so going back from the camera skips it.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import app.refresh.Refreshable;

public class CameraNavigator implements Refreshable {

    public final EldaDexStartActivity activity;

    public CameraNavigator(EldaDexStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        ARouter.getInstance().build("/EldaDex/Camera")
                .withSerializable("data", activity.member)
                .navigation(activity.getActivityInstance());
        activity.finish();
    }

}
