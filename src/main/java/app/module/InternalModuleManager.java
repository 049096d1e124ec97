/*
 * Forwards connection and view lifecycle events to one static CallModule, checking for null each
 * time, so events before init only log. The singleton is created lazily by its holder class.
 * Connecting registers it as an app status listener through AppUtils and disconnecting removes it,
 * so coming back to the foreground while connected makes the module check again for a ringing
 * call.
 */
package app.module;

import android.app.Activity;
import android.content.Context;

import app.util2.AppUtils;
import app.rtccall.CallLog;

import com.meltevel.community.common.util.Utils;

public class InternalModuleManager implements Utils.AppStatusListener {
    private InternalModuleManager() {

    }

    /**
     * Static and shared by every caller; each init replaces it.
     */
    public static CallModule module = null;

    public static class InstanceHolder {
        public static InternalModuleManager INSTANCE = new InternalModuleManager();
    }

    public static InternalModuleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void init(Context context, CallModule module_value) {
        CallLog.log("InternalModuleManagerEx", "init");
        try {
            module = module_value;
            // A null module_value throws NullPointerException here, which is caught and logged,
            // leaving module null.
            module.onCreate(context);
        } catch (Exception e) {
            CallLog.log("InternalModuleManagerEx", "Can not find callModule.");
        }
    }

    public void setMobile(String mobile) {
        CallLog.log("InternalModuleManagerEx", "setMobile --> " + mobile);
        if (module != null)
            module.setMobile(mobile);
    }

    public String getMobile() {
        // Returns the empty string, not null, when no module has been set.
        return module != null ? module.getMobile() : "";
    }

    public void notifyInitialized(String appKey) {
        CallLog.log("InternalModuleManagerEx", "onInitialized");
        if (module != null)
            module.onInitialized(appKey);
    }

    public void notifyDisconnected() {
        CallLog.log("InternalModuleManagerEx", "onDisconnected");
        unregisterBus();
        if (module != null)
            module.onDisconnected();
    }

    public void notifyConnected(String userId) {
        CallLog.log("InternalModuleManagerEx", "onConnected");
        registerBus();
        if (module != null)
            module.onConnected(userId);
    }

    public void notifyViewLoaded() {
        CallLog.log("InternalModuleManagerEx", "onViewLoaded");
        if (module != null)
            module.onViewCreated();
    }

    public void notifyViewDestroy() {
        CallLog.log("InternalModuleManagerEx", "onViewDestroy");
        if (module != null)
            module.resetCallVisible();
    }

    public final void registerBus() {
        // Unregistering first means a repeated notifyConnected leaves a single registration,
        // provided unregister removes one that already exists.
        AppUtils.unregister(this);
        AppUtils.register(this);
    }

    public final void unregisterBus() {
        AppUtils.unregister(this);
    }

    @Override
    public void onForeground(Activity activity) {
        if (module != null)
            module.checkCallStatus();
    }

    @Override
    public void onBackground(Activity activity) {

    }
}
