/*
 * Registers five activity routes under group "main" into the caller's atlas map, each keyed by a
 * mixed-case path. Every entry is built by RouteMeta.build with the activity class, a lower-cased
 * path, the group name, an optional map of declared extras, and the values -1 and
 * Integer.MIN_VALUE for priority and extra. loadInto only adds entries. Calling it again on the
 * same map replaces each value with a new RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.init.activity.InitActivity;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.main.activity.ShopActivity;
import com.syvofen.tenet.module.menu.activity.ChannelMenuActivity;
import com.syvofen.tenet.module.privacy.activity.PrivacyPolicyActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes with no declared extras pass null, not an empty map, for the parameter types.
    atlas.put("/Main/ChannelMenu", RouteMeta.build(RouteType.ACTIVITY, ChannelMenuActivity.class, "/main/channelmenu", "main", null, -1, Integer.MIN_VALUE));
    // The double-brace initializer creates an anonymous HashMap subclass pairing each extra name
    // with the integer type code RouteMeta keeps for it. A new map is built on every call.
    atlas.put("/Main/Home", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/home", "main", new HashMap<String, Integer>() {{put("textMessage", 8); put("customMessage", 8); }}, -1, Integer.MIN_VALUE));
    // Init declares the same two message extras as Home plus hasMessage, which has its own type
    // code.
    atlas.put("/Main/Init", RouteMeta.build(RouteType.ACTIVITY, InitActivity.class, "/main/init", "main", new HashMap<String, Integer>() {{put("textMessage", 8); put("hasMessage", 0); put("customMessage", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/Main/PrivacyPolicy", RouteMeta.build(RouteType.ACTIVITY, PrivacyPolicyActivity.class, "/main/privacypolicy", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/Main/Shop", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/main/shop", "main", null, -1, Integer.MIN_VALUE));
  }
}
