/*
 * Registers two activity routes in group "memberregister", the item detail and the list screens,
 * into the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.memberReg.activity.MemberRegItemDetailActivity;
import com.syvofen.tenet.module.memberReg.activity.MemberRegListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$MemberRegister implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Detail declares id and punitId, with the same codes the member-check detail route uses.
    atlas.put("/MemberRegister/ItemDetail", RouteMeta.build(RouteType.ACTIVITY, MemberRegItemDetailActivity.class, "/memberregister/itemdetail", "memberregister", new HashMap<String, Integer>() {{put("id", 3); put("punitId", 8); }}, -1, Integer.MIN_VALUE));
    // The list route declares no extras, so null is passed for its parameter map.
    atlas.put("/MemberRegister/List", RouteMeta.build(RouteType.ACTIVITY, MemberRegListActivity.class, "/memberregister/list", "memberregister", null, -1, Integer.MIN_VALUE));
  }
}
