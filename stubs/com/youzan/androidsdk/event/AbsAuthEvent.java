/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.event.AbsAuthEvent): the "getUserInfo" page event. */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent extends Event {

    @Override
    public String subscribe() {
        return "getUserInfo";
    }

    public abstract void call(Context context, boolean needLogin);
}
