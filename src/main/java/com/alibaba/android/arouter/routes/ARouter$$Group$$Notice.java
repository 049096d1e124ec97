/*
 * Registers one activity route, "/Notice/List" to NoticeActivity with no declared extras, into the
 * caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.notice.activity.NoticeActivity;

import java.util.Map;

public class ARouter$$Group$$Notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is mixed case, while the stored path and group are lower case.
    atlas.put("/Notice/List", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/notice/list", "notice", null, -1, Integer.MIN_VALUE));
  }
}
