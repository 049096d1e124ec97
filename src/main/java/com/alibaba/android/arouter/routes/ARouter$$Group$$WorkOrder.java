/*
 * Route table of the WorkOrder group: loadInto puts seven activity routes into ARouter's map, each
 * keyed by its mixed-case path and built with the lower-cased path, the group name workorder,
 * priority -1 and the same extra value. The root table points ARouter here for paths starting with
 * /WorkOrder. Keys must stay unique, because a second put under the same path replaces the earlier
 * route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.property.activity.workOrder.WorkOrderCommitResultActivity;
import com.syvofen.tenet.module.property.activity.workOrder.WorkOrderEditMainActivity;
import com.syvofen.tenet.module.worklist.CmpRepRecordActivity;
import com.syvofen.tenet.module.worklist.JobChargingActivity;
import com.syvofen.tenet.module.worklist.JobFeeDetailsActivity;
import com.syvofen.tenet.module.worklist.JobListActivity;
import com.syvofen.tenet.module.worklist.WorkDetailActivity;

import java.util.Map;

public class ARouter$$Group$$WorkOrder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/WorkOrder/Charging", RouteMeta.build(RouteType.ACTIVITY, JobChargingActivity.class, "/workorder/charging", "workorder", null, -1, -2147483648));
    atlas.put("/WorkOrder/CommitResult", RouteMeta.build(RouteType.ACTIVITY, WorkOrderCommitResultActivity.class, "/workorder/commitresult", "workorder", null, -1, -2147483648));
    atlas.put("/WorkOrder/Edit", RouteMeta.build(RouteType.ACTIVITY, WorkOrderEditMainActivity.class, "/workorder/edit", "workorder", null, -1, -2147483648));
    // Only the fee detail route declares a parameter: jobId with type code 8, which ARouter reads
    // to type the jobId value for this route. The double-brace HashMap is an anonymous subclass,
    // and a new one is built on each load.
    atlas.put("/WorkOrder/FeeDetail", RouteMeta.build(RouteType.ACTIVITY, JobFeeDetailsActivity.class, "/workorder/feedetail", "workorder", new java.util.HashMap<String, Integer>(){{put("jobId", 8); }}, -1, -2147483648));
    atlas.put("/WorkOrder/JobDetail", RouteMeta.build(RouteType.ACTIVITY, WorkDetailActivity.class, "/workorder/jobdetail", "workorder", null, -1, -2147483648));
    atlas.put("/WorkOrder/JobList", RouteMeta.build(RouteType.ACTIVITY, JobListActivity.class, "/workorder/joblist", "workorder", null, -1, -2147483648));
    atlas.put("/WorkOrder/List", RouteMeta.build(RouteType.ACTIVITY, CmpRepRecordActivity.class, "/workorder/list", "workorder", null, -1, -2147483648));
  }
}
