/*
 * Registers three activity routes in group "park" into the caller's atlas map: a fee screen, a fee
 * record list and an online car screen. Only the fee route declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.pay.park.activity.OnLineCarActivity;
import com.syvofen.tenet.module.pay.park.activity.PFRecordActivity;
import com.syvofen.tenet.module.pay.park.activity.ValbeTiaActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Park implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Five extras are declared. The type extra uses a different code from the other four, which
    // share one code.
    atlas.put("/Park/Fee", RouteMeta.build(RouteType.ACTIVITY, ValbeTiaActivity.class, "/park/fee", "park", new HashMap<String, Integer>() {{put("cardPoolId", 8); put("cardTypeId", 8); put("plateNum", 8); put("type", 3); put("punitId", 8); }}, -1, Integer.MIN_VALUE));
    // FeeList and OnlineCar declare no extras and pass null.
    atlas.put("/Park/FeeList", RouteMeta.build(RouteType.ACTIVITY, PFRecordActivity.class, "/park/feelist", "park", null, -1, Integer.MIN_VALUE));
    atlas.put("/Park/OnlineCar", RouteMeta.build(RouteType.ACTIVITY, OnLineCarActivity.class, "/park/onlinecar", "park", null, -1, Integer.MIN_VALUE));
  }
}
