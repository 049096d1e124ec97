/*
 * Route group Web: loadInto registers the single path /Web/Ex as an activity route to
 * WebViewExActivity, built with the lower-cased path, the group name web and no parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.web.activity.WebViewExActivity;

import java.util.Map;

public class ARouter$$Group$$Web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Web/Ex", RouteMeta.build(RouteType.ACTIVITY, WebViewExActivity.class, "/web/ex", "web", null, -1, -2147483648));
  }
}
