/*
 * Generated ARouter injector for ValbeTiaActivity: inject casts the target and overwrites five of
 * its fields from the launching intent, using each field's current value as the fallback.
 */
package com.syvofen.tenet.module.pay.park.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into ValbeTiaActivity's fields. Each field keeps its current value when
 * extras are null or the key is missing.
 */
public class ValbeTiaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ValbeTiaActivity substitute = (ValbeTiaActivity)target;
    // Bundle.getString also returns the fallback when plateNum maps to null or to a value that is
    // not a String, so a wrongly typed extra leaves the field unchanged.
    substitute.plateNum = substitute.getIntent().getExtras() == null ? substitute.plateNum : substitute.getIntent().getExtras().getString("plateNum", substitute.plateNum);
    // getIntExtra already returns the fallback when there are no extras, so type needs no null
    // check; if nothing sets it, the field keeps the int default of 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.cardTypeId = substitute.getIntent().getExtras() == null ? substitute.cardTypeId : substitute.getIntent().getExtras().getString("cardTypeId", substitute.cardTypeId);
    substitute.cardPoolId = substitute.getIntent().getExtras() == null ? substitute.cardPoolId : substitute.getIntent().getExtras().getString("cardPoolId", substitute.cardPoolId);
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
  }
}
