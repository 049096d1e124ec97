/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.event.AbsStateEvent): the "webReady" page event. */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent extends Event {

    @Override
    public String subscribe() {
        return "webReady";
    }

    public abstract void call(Context context);
}
