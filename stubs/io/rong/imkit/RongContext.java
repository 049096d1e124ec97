/* Stand-in for RongCloud IMKit (io.rong.imkit.RongContext): the kit's context, with its own event
 * bus (a separate greenrobot EventBus, as the kit keeps its own). Null until init. */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import org.greenrobot.eventbus.EventBus;

public class RongContext extends ContextWrapper {

    private static RongContext sContext;
    private final EventBus mBus = EventBus.builder().build();

    private RongContext(Context base) {
        super(base);
    }

    public static void init(Context context) {
        if (sContext == null) sContext = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static RongContext getInstance() {
        return sContext;
    }

    public EventBus getEventBus() {
        return mBus;
    }
}
