/*
 * Broadcast receiver whose only state is the static needUpdate flag. Because onReceive is empty,
 * the flag changes only through direct writes by other code.
 */
package com.syvofen.tenet.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the RongCloud push channel's notification broadcasts. needUpdate is raised when the
 * HMS channel reports that HMS Core must be updated; PushHelper.handleHmsCoreUpdate clears it and
 * asks for the update.
 */
public class SealNotificationReceiver extends BroadcastReceiver {

    /**
     * Static because Android creates a new receiver instance for each broadcast. The one value
     * lives for the whole process and starts false.
     */
    public static boolean needUpdate = false;

    /**
     * The RongCloud push service that sends these broadcasts is not part of this build, so no
     * HMS state arrives and the flag stays as it is.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
