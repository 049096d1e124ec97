/*
 * Copies Intent extras into the four routed String fields of an AddCarPoolActivity when inject is
 * called with one. For each field, if the Intent has no extras bundle or lacks the key, the field
 * keeps its current value, because getString is given that value as its fallback.
 */
package com.syvofen.tenet.module.car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddCarPoolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other kind of object.
    AddCarPoolActivity substitute = (AddCarPoolActivity)target;
    // The extras bundle is fetched again for every field, and a null bundle leaves the field as it
    // was.
    substitute.ruid = substitute.getIntent().getExtras() == null ? substitute.ruid : substitute.getIntent().getExtras().getString("ruid", substitute.ruid);
    substitute.mobile = substitute.getIntent().getExtras() == null ? substitute.mobile : substitute.getIntent().getExtras().getString("mobile", substitute.mobile);
    substitute.cardPoolId = substitute.getIntent().getExtras() == null ? substitute.cardPoolId : substitute.getIntent().getExtras().getString("cardPoolId", substitute.cardPoolId);
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
  }
}
