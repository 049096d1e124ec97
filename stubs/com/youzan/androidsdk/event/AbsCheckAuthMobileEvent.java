/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.event.AbsCheckAuthMobileEvent): the "checkAuthMobile" page event. */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsCheckAuthMobileEvent extends Event {

    @Override
    public String subscribe() {
        return "checkAuthMobile";
    }

    public abstract void call(Context context, boolean hasAuth);
}
