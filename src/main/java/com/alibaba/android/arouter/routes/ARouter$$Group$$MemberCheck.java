/*
 * Registers two activity routes in group "membercheck", the item detail and the list screens, into
 * the caller's atlas map. Each route declares two extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.memberCheck.activity.MemberCheckItemDetailActivity;
import com.syvofen.tenet.module.memberCheck.activity.MemberCheckListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$MemberCheck implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes here declare punitId with the same type code. The id extra uses a different
    // code.
    atlas.put("/MemberCheck/ItemDetail", RouteMeta.build(RouteType.ACTIVITY, MemberCheckItemDetailActivity.class, "/membercheck/itemdetail", "membercheck", new HashMap<String, Integer>() {{put("id", 3); put("punitId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MemberCheck/List", RouteMeta.build(RouteType.ACTIVITY, MemberCheckListActivity.class, "/membercheck/list", "membercheck", new HashMap<String, Integer>() {{put("burId", 8); put("punitId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
