/*
 * ARouter injector for TorleLixBillUnPaidActivity that copies the "punitId" route extra into the
 * activity's punitId field.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class TorleLixBillUnPaidActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TorleLixBillUnPaidActivity substitute = (TorleLixBillUnPaidActivity)target;
    // With no extras, or no "punitId" key, the field keeps its current value.
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
  }
}
