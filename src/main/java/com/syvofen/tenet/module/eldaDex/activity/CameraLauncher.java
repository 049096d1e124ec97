package com.syvofen.tenet.module.eldaDex.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import app.refresh.Refreshable;

/**
 * Opens the camera page for a result. Request code 100 must match the check in
 * EldaDexResultActivity.onActivityResult.
 */
public class CameraLauncher implements Refreshable {

    public final EldaDexResultActivity activity;

    public CameraLauncher(EldaDexResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        ARouter.getInstance().build("/EldaDex/Camera")
                .navigation(activity.getActivityInstance(), 100);
    }
}
