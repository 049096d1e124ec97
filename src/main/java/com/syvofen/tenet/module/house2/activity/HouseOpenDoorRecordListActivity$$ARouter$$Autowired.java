/*
 * Copies the "punitId" intent extra into HouseOpenDoorRecordListActivity.punitId when inject is
 * called with that activity.
 */
package com.syvofen.tenet.module.house2.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseOpenDoorRecordListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseOpenDoorRecordListActivity substitute = (HouseOpenDoorRecordListActivity)target;
    // If there are no extras, or the key is absent, punitId keeps its current value rather than
    // becoming null.
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
  }
}
