/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.event.AbsChooserEvent): the "webChooser" page event. */
package com.youzan.androidsdk.event;

import android.content.Context;

import android.content.ActivityNotFoundException;
import android.content.Intent;

public abstract class AbsChooserEvent extends Event {

    @Override
    public String subscribe() {
        return "webChooser";
    }

    public abstract void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException;
}
