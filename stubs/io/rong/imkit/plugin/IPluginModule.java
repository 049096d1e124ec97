/* Stand-in for RongCloud IMKit (io.rong.imkit.plugin.IPluginModule): an extension-panel plugin of a
 * conversation (icon, title). */
package io.rong.imkit.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);
}
