/*
 * Registers one activity route, "/LockCar/Lock" to LockCarActivity, into the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.lockcar.LockCarActivity;

import java.util.Map;

public class ARouter$$Group$$LockCar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, while the path and group stored inside RouteMeta are lower
    // case. A key lookup in atlas is case-sensitive.
    atlas.put("/LockCar/Lock", RouteMeta.build(RouteType.ACTIVITY, LockCarActivity.class, "/lockcar/lock", "lockcar", null, -1, Integer.MIN_VALUE));
  }
}
