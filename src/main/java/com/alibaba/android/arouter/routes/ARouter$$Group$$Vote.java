/*
 * Registers one activity route, "/Vote/List" to VoteListActivity with no declared extras, into the
 * caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.vote.activity.VoteListActivity;

import java.util.Map;

public class ARouter$$Group$$Vote implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The mixed-case key differs from the lower-case path stored inside RouteMeta.
    atlas.put("/Vote/List", RouteMeta.build(RouteType.ACTIVITY, VoteListActivity.class, "/vote/list", "vote", null, -1, Integer.MIN_VALUE));
  }
}
