/*
 * Copies three string extras from the launching Intent into MyHouseChoiceRoomActivity, read under
 * the keys "punitId", "buId" and "bueId". If the Intent has no extras bundle, or a key is absent,
 * the field keeps the value it already had.
 */
package com.syvofen.tenet.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseChoiceRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseChoiceRoomActivity substitute = (MyHouseChoiceRoomActivity)target;
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    // The extra keys are short forms: "buId" fills buildingId and "bueId" fills buildingUnitId, so
    // senders must use these keys and not the field names.
    substitute.buildingId = substitute.getIntent().getExtras() == null ? substitute.buildingId : substitute.getIntent().getExtras().getString("buId", substitute.buildingId);
    substitute.buildingUnitId = substitute.getIntent().getExtras() == null ? substitute.buildingUnitId : substitute.getIntent().getExtras().getString("bueId", substitute.buildingUnitId);
  }
}
