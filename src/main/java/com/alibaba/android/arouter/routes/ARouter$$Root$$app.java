/*
 * Registers 27 route groups in one call, each a group name paired with the class whose loadInto
 * fills that group's paths. The name must match the first path segment exactly, case included, as
 * WorkOrder does for /WorkOrder/List, so renaming only one side leaves ARouter unable to find that
 * group's table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root route table of module "app": maps each group, the first segment of a route path, to the
 * class holding that group's routes. ARouter loads a group's table the first time one of its
 * paths is navigated to.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only class references are stored here; no group table is instantiated until ARouter loads
    // it.
    routes.put("Account", ARouter$$Group$$Account.class);
    routes.put("Article", ARouter$$Group$$Article.class);
    routes.put("Ble", ARouter$$Group$$Ble.class);
    routes.put("Call", ARouter$$Group$$Call.class);
    routes.put("Car", ARouter$$Group$$Car.class);
    routes.put("Common", ARouter$$Group$$Common.class);
    routes.put("DoorChannel", ARouter$$Group$$DoorChannel.class);
    routes.put("EldaDex", ARouter$$Group$$EldaDex.class);
    routes.put("FindCar", ARouter$$Group$$FindCar.class);
    routes.put("House", ARouter$$Group$$House.class);
    routes.put("House2", ARouter$$Group$$House2.class);
    routes.put("LockCar", ARouter$$Group$$LockCar.class);
    routes.put("Main", ARouter$$Group$$Main.class);
    routes.put("MemberCheck", ARouter$$Group$$MemberCheck.class);
    routes.put("MemberRegister", ARouter$$Group$$MemberRegister.class);
    routes.put("Message", ARouter$$Group$$Message.class);
    routes.put("Monitoring", ARouter$$Group$$Monitoring.class);
    routes.put("Notice", ARouter$$Group$$Notice.class);
    routes.put("Park", ARouter$$Group$$Park.class);
    routes.put("Property", ARouter$$Group$$Property.class);
    routes.put("PropertyFee", ARouter$$Group$$PropertyFee.class);
    routes.put("RemoteDoor", ARouter$$Group$$RemoteDoor.class);
    routes.put("TempPass", ARouter$$Group$$TempPass.class);
    routes.put("Visitor", ARouter$$Group$$Visitor.class);
    routes.put("Vote", ARouter$$Group$$Vote.class);
    // These two entries point at the Web and WorkOrder tables, whose loadInto methods add /Web/Ex
    // and the seven /WorkOrder paths.
    routes.put("Web", ARouter$$Group$$Web.class);
    routes.put("WorkOrder", ARouter$$Group$$WorkOrder.class);
  }
}
