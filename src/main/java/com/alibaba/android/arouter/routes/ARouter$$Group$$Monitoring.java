/*
 * Registers two activity routes in group "monitoring", a list screen and a web playback screen,
 * into the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.monitoring.activity.MonitoringListActivity;
import com.syvofen.tenet.module.monitoring.activity.MonitoringWebPlayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Monitoring implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Monitoring/List", RouteMeta.build(RouteType.ACTIVITY, MonitoringListActivity.class, "/monitoring/list", "monitoring", null, -1, Integer.MIN_VALUE));
    // The two extras carry different type codes. HashMap keeps no insertion order, so the put
    // order here fixes no order of the extras.
    atlas.put("/Monitoring/WebPlay", RouteMeta.build(RouteType.ACTIVITY, MonitoringWebPlayActivity.class, "/monitoring/webplay", "monitoring", new HashMap<String, Integer>() {{put("maxPlayTime", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
