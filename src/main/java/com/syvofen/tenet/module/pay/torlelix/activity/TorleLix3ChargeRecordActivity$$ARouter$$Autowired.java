/*
 * Fills burId, punitId and houseInfo of a TorleLix3ChargeRecordActivity from the intent that
 * launched it, keeping each field's current value when its extra is absent.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into the autowired fields of TorleLix3ChargeRecordActivity.
 */
public class TorleLix3ChargeRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TorleLix3ChargeRecordActivity substitute = (TorleLix3ChargeRecordActivity)target;
    // getIntExtra handles a missing extras bundle itself, falling back to the current burId.
    substitute.burId = substitute.getIntent().getIntExtra("burId", substitute.burId);
    // The string fields read through getExtras, which can be null, so they are guarded first and
    // keep their old value in that case.
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    substitute.houseInfo = substitute.getIntent().getExtras() == null ? substitute.houseInfo : substitute.getIntent().getExtras().getString("houseInfo", substitute.houseInfo);
  }
}
