/*
 * Registers two activity routes in group "message", the message list and a text detail screen,
 * into the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.message.activity.MessageListActivity;
import com.syvofen.tenet.module.message.activity.MessageTextActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Message/List", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/message/list", "message", null, -1, Integer.MIN_VALUE));
    // TextDetail declares text and title, which share one type code. The list route above passes
    // null.
    atlas.put("/Message/TextDetail", RouteMeta.build(RouteType.ACTIVITY, MessageTextActivity.class, "/message/textdetail", "message", new HashMap<String, Integer>() {{put("text", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
