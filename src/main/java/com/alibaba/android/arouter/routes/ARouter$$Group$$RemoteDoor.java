/*
 * Registers three activity routes in group "remotedoor" into the caller's atlas map: a record
 * list, the remote open screen and its settings screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.door.activity.OpenDoorRecordListActivity;
import com.syvofen.tenet.module.door.activity.RemoteOpenDoorActivity;
import com.syvofen.tenet.module.door.activity.RemoteOpenDoorSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$RemoteDoor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The record list declares only a title extra.
    atlas.put("/RemoteDoor/OpenDoorRecordList", RouteMeta.build(RouteType.ACTIVITY, OpenDoorRecordListActivity.class, "/remotedoor/opendoorrecordlist", "remotedoor", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/RemoteDoor/RemoteOpenDoor", RouteMeta.build(RouteType.ACTIVITY, RemoteOpenDoorActivity.class, "/remotedoor/remoteopendoor", "remotedoor", null, -1, Integer.MIN_VALUE));
    // Here data uses a type code different from the one data has in the Property and Visitor
    // groups, so the extra name alone does not fix its type.
    atlas.put("/RemoteDoor/RemoteOpenDoorSetting", RouteMeta.build(RouteType.ACTIVITY, RemoteOpenDoorSettingActivity.class, "/remotedoor/remoteopendoorsetting", "remotedoor", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
  }
}
