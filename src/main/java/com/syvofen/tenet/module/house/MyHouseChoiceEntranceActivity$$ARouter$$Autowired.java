/*
 * Copies the punitId and buId string extras from the launching intent of the
 * MyHouseChoiceEntranceActivity passed to inject into its same-named fields.
 */
package com.syvofen.tenet.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseChoiceEntranceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseChoiceEntranceActivity substitute = (MyHouseChoiceEntranceActivity)target;
    // If there is no extras bundle, or the key is absent or mapped to null, each field keeps the
    // value it already held.
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    substitute.buId = substitute.getIntent().getExtras() == null ? substitute.buId : substitute.getIntent().getExtras().getString("buId", substitute.buId);
  }
}
