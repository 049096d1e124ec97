/*
 * Copies the punitId, cpName and cardPoolId strings from the launching intent's extras into a
 * CarPoolDetailActivity, as ARouter's inject step for that activity's Autowired fields.
 */
package com.syvofen.tenet.module.car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarPoolDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarPoolDetailActivity substitute = (CarPoolDetailActivity)target;
    // If there are no extras or a key is absent, the field keeps its current value rather than
    // becoming null, because that value is passed to getString as the default.
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    substitute.cpName = substitute.getIntent().getExtras() == null ? substitute.cpName : substitute.getIntent().getExtras().getString("cpName", substitute.cpName);
    substitute.cardPoolId = substitute.getIntent().getExtras() == null ? substitute.cardPoolId : substitute.getIntent().getExtras().getString("cardPoolId", substitute.cardPoolId);
  }
}
