/*
 * Fills an activity's fields from its launching Intent. inject takes the activity as a plain
 * Object, casts it, and copies the "data" Parcelable extra into its authDoorData field.
 */
package com.syvofen.tenet.module.door.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.door.AuthDoorData;

public class RemoteOpenDoorSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RemoteOpenDoorSettingActivity substitute = (RemoteOpenDoorSettingActivity)target;
    // Yields null when the Intent carries no "data" extra.
    substitute.authDoorData = (AuthDoorData)substitute.getIntent().getParcelableExtra("data");
  }
}
