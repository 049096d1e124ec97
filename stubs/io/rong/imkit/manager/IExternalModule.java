/* Stand-in for RongCloud IMKit (io.rong.imkit.manager.IExternalModule): a module told of the kit's
 * life cycle (init, create, connect, disconnect) that may add conversation plugins. */
package io.rong.imkit.manager;

import android.content.Context;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExternalModule {
    void onInitialized(String appKey);

    void onConnected(String token);

    void onCreate(Context context);

    void onViewCreated();

    List<IPluginModule> getPlugins(Conversation.ConversationType conversationType);

    void onDisconnected();
}
