/*
 * Registers nine activity routes in group "property" into the caller's atlas map, each key pairing
 * a mixed-case path with a destination activity. Seven routes pass null for declared extras. Life
 * and LifeDetail each declare a single extra named data. Every entry uses -1 and Integer.MIN_VALUE
 * for the last two build arguments, so no route here sets its own priority or extra flag.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.property.activity.contact.ContactListActivity;
import com.syvofen.tenet.module.property.activity.event.EventListActivity;
import com.syvofen.tenet.module.property.activity.honor.HonorListActivity;
import com.syvofen.tenet.module.property.activity.life.LifeActivity;
import com.syvofen.tenet.module.property.activity.life.LifeDetailActivity;
import com.syvofen.tenet.module.property.activity.news.NewsListActivity;
import com.syvofen.tenet.module.property.activity.recommend.RecommendListActivity;
import com.syvofen.tenet.module.property.activity.service.PropertyServiceActivity;
import com.syvofen.tenet.module.property.activity.team.ServiceTeamListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Property implements IRouteGroup {
  /**
   * Only adds entries and never reads or removes from atlas. Repeated calls on the same map
   * replace each value under its key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is mixed case, but the path stored in RouteMeta is lower case, so the two strings
    // differ.
    atlas.put("/Property/ContactList", RouteMeta.build(RouteType.ACTIVITY, ContactListActivity.class, "/property/contactlist", "property", null, -1, Integer.MIN_VALUE));
    atlas.put("/Property/EventList", RouteMeta.build(RouteType.ACTIVITY, EventListActivity.class, "/property/eventlist", "property", null, -1, Integer.MIN_VALUE));
    atlas.put("/Property/HonorList", RouteMeta.build(RouteType.ACTIVITY, HonorListActivity.class, "/property/honorlist", "property", null, -1, Integer.MIN_VALUE));
    // Life and LifeDetail both declare data with the same type code. Passing a value under another
    // name would not match the declared extra.
    atlas.put("/Property/Life", RouteMeta.build(RouteType.ACTIVITY, LifeActivity.class, "/property/life", "property", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/Property/LifeDetail", RouteMeta.build(RouteType.ACTIVITY, LifeDetailActivity.class, "/property/lifedetail", "property", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/Property/NewsList", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/property/newslist", "property", null, -1, Integer.MIN_VALUE));
    atlas.put("/Property/RecommendList", RouteMeta.build(RouteType.ACTIVITY, RecommendListActivity.class, "/property/recommendlist", "property", null, -1, Integer.MIN_VALUE));
    atlas.put("/Property/Service", RouteMeta.build(RouteType.ACTIVITY, PropertyServiceActivity.class, "/property/service", "property", null, -1, Integer.MIN_VALUE));
    // The stored group "property" matches the lower-cased first path segment, as in every entry of
    // this method.
    atlas.put("/Property/ServiceTeamList", RouteMeta.build(RouteType.ACTIVITY, ServiceTeamListActivity.class, "/property/serviceteamlist", "property", null, -1, Integer.MIN_VALUE));
  }
}
