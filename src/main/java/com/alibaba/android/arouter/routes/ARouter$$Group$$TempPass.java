/*
 * Registers two activity routes in group "temppass", an edit screen and a list screen, into the
 * caller's atlas map. Both routes declare burId.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.temppass.activity.TempPassEditActivity;
import com.syvofen.tenet.module.temppass.activity.TempPassListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$TempPass implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Edit declares five extras. peopleId uses a different code from the other four, which share
    // one code.
    atlas.put("/TempPass/Edit", RouteMeta.build(RouteType.ACTIVITY, TempPassEditActivity.class, "/temppass/edit", "temppass", new HashMap<String, Integer>() {{put("burId", 8); put("peopleId", 3); put("houseInfo", 8); put("peopleName", 8); put("punitId", 8); }}, -1, Integer.MIN_VALUE));
    // List declares only burId, with the same code as in Edit.
    atlas.put("/TempPass/List", RouteMeta.build(RouteType.ACTIVITY, TempPassListActivity.class, "/temppass/list", "temppass", new HashMap<String, Integer>() {{put("burId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
