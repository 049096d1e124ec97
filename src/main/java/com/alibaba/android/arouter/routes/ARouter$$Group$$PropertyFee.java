/*
 * Registers nine activity routes in group "propertyfee" into the caller's atlas map, covering bill
 * history, unpaid and online payment screens, a charge record, two fee screens, an H5 payment
 * screen, a push screen and prepaid recharge. The destination activities come from three different
 * packages. The group string comes from the route path, not from the activity's package. Four
 * routes declare extras and five pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLix2Activity;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLix3Activity;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLix3ChargeRecordActivity;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLixBillHistoryActivity;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLixBillOnlinePayActivity;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLixBillUnPaidActivity;
import com.syvofen.tenet.module.pay.torlelix.activity.PropertyFeePushUMActivity;
import com.syvofen.tenet.module.payfg.PayFGH5Activity;
import com.syvofen.tenet.module.property.activity.prepay.PrepayRechargeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$PropertyFee implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // BillHistoryList and BillHistoryOnlinePay declare no extras.
    atlas.put("/PropertyFee/BillHistoryList", RouteMeta.build(RouteType.ACTIVITY, TorleLixBillHistoryActivity.class, "/propertyfee/billhistorylist", "propertyfee", null, -1, Integer.MIN_VALUE));
    atlas.put("/PropertyFee/BillHistoryOnlinePay", RouteMeta.build(RouteType.ACTIVITY, TorleLixBillOnlinePayActivity.class, "/propertyfee/billhistoryonlinepay", "propertyfee", null, -1, Integer.MIN_VALUE));
    // The unpaid-bill screen declares only punitId.
    atlas.put("/PropertyFee/BillHistoryUnPaid", RouteMeta.build(RouteType.ACTIVITY, TorleLixBillUnPaidActivity.class, "/propertyfee/billhistoryunpaid", "propertyfee", new HashMap<String, Integer>() {{put("punitId", 8); }}, -1, Integer.MIN_VALUE));
    // Here burId uses a different type code from the one burId has in the TempPass and Visitor
    // groups, so a shared name does not mean a shared type across routes.
    atlas.put("/PropertyFee/ChargeRecord", RouteMeta.build(RouteType.ACTIVITY, TorleLix3ChargeRecordActivity.class, "/propertyfee/chargerecord", "propertyfee", new HashMap<String, Integer>() {{put("burId", 3); put("houseInfo", 8); put("punitId", 8); }}, -1, Integer.MIN_VALUE));
    // Fee declares a single feeTip extra, while Fee3, the next entry, declares none.
    atlas.put("/PropertyFee/Fee", RouteMeta.build(RouteType.ACTIVITY, TorleLix2Activity.class, "/propertyfee/fee", "propertyfee", new HashMap<String, Integer>() {{put("feeTip", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/PropertyFee/Fee3", RouteMeta.build(RouteType.ACTIVITY, TorleLix3Activity.class, "/propertyfee/fee3", "propertyfee", null, -1, Integer.MIN_VALUE));
    // PayFGH5Activity lives outside the pay package used by the entries above yet is grouped under
    // "propertyfee".
    atlas.put("/PropertyFee/PayFGH5", RouteMeta.build(RouteType.ACTIVITY, PayFGH5Activity.class, "/propertyfee/payfgh5", "propertyfee", null, -1, Integer.MIN_VALUE));
    atlas.put("/PropertyFee/PushUM", RouteMeta.build(RouteType.ACTIVITY, PropertyFeePushUMActivity.class, "/propertyfee/pushum", "propertyfee", null, -1, Integer.MIN_VALUE));
    // PrepayRechargeActivity comes from the property package but is still registered in this
    // group.
    atlas.put("/PropertyFee/Recharge", RouteMeta.build(RouteType.ACTIVITY, PrepayRechargeActivity.class, "/propertyfee/recharge", "propertyfee", null, -1, Integer.MIN_VALUE));
  }
}
