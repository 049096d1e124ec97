/*
 * Registers seven activity routes in group "visitor" into the caller's atlas map, covering adding
 * a visitor, editing info, record and reservation lists, recreating a visit, a reservation check
 * and a reservation detail. Three routes pass null for declared extras. The others declare between
 * one and three extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.visitor.activity.AddVisitorActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorEditInfoActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorRecordListActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorRecreateActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorReservationCheckActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorReservationItemDetailActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorReservationListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Visitor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Add declares no extras and passes null.
    atlas.put("/Visitor/Add", RouteMeta.build(RouteType.ACTIVITY, AddVisitorActivity.class, "/visitor/add", "visitor", null, -1, Integer.MIN_VALUE));
    // visitorInfo and showOutConfirm carry different type codes.
    atlas.put("/Visitor/EditInfo", RouteMeta.build(RouteType.ACTIVITY, VisitorEditInfoActivity.class, "/visitor/editinfo", "visitor", new HashMap<String, Integer>() {{put("visitorInfo", 9); put("showOutConfirm", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/Visitor/RecordList", RouteMeta.build(RouteType.ACTIVITY, VisitorRecordListActivity.class, "/visitor/recordlist", "visitor", null, -1, Integer.MIN_VALUE));
    // buId and burId are separate extras with the same type code, and both are declared alongside
    // data.
    atlas.put("/Visitor/Recreate", RouteMeta.build(RouteType.ACTIVITY, VisitorRecreateActivity.class, "/visitor/recreate", "visitor", new HashMap<String, Integer>() {{put("buId", 8); put("burId", 8); put("data", 9); }}, -1, Integer.MIN_VALUE));
    // The reservation check declares burId and data with the same codes used in Recreate.
    atlas.put("/Visitor/ReservationCheck", RouteMeta.build(RouteType.ACTIVITY, VisitorReservationCheckActivity.class, "/visitor/reservationcheck", "visitor", new HashMap<String, Integer>() {{put("burId", 8); put("data", 9); }}, -1, Integer.MIN_VALUE));
    // The reservation detail declares id and punitId with the same codes as the member detail
    // routes.
    atlas.put("/Visitor/ReservationItemDetail", RouteMeta.build(RouteType.ACTIVITY, VisitorReservationItemDetailActivity.class, "/visitor/reservationitemdetail", "visitor", new HashMap<String, Integer>() {{put("id", 3); put("punitId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/Visitor/ReservationList", RouteMeta.build(RouteType.ACTIVITY, VisitorReservationListActivity.class, "/visitor/reservationlist", "visitor", null, -1, Integer.MIN_VALUE));
  }
}
