/*
 * Copies the "data" intent extra into the camera activity's houseMember field when ARouter injects
 * it. The serialization service is looked up first, but the field is read directly with
 * getSerializableExtra and cast to HouseMember.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.house.HouseMember;

public class EldaDexCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EldaDexCameraActivity substitute = (EldaDexCameraActivity)target;
    substitute.houseMember = (HouseMember)substitute.getIntent().getSerializableExtra("data");
  }
}
