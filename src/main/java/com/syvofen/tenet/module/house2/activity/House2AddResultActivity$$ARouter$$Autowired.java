/*
 * Copies status and the three ids from the launching intent into House2AddResultActivity, using
 * each field's current value as the default.
 */
package com.syvofen.tenet.module.house2.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class House2AddResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    House2AddResultActivity substitute = (House2AddResultActivity)target;
    // Stays 0 when the extra is absent, which makes the activity finish in initEvent.
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    // Read only when an extras bundle exists. getString with a default also keeps the current
    // value when the key is absent or is mapped to null.
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    substitute.buId = substitute.getIntent().getExtras() == null ? substitute.buId : substitute.getIntent().getExtras().getString("buId", substitute.buId);
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
