/*
 * Fills SwitchCMUActivity's title and switchEnable from the launching intent, keeping each field's
 * current value as the default when the extra is absent.
 */
package com.syvofen.tenet.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SwitchCMUActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SwitchCMUActivity substitute = (SwitchCMUActivity)target;
    // getExtras() can be null, so title is only read when extras exist and otherwise stays
    // unchanged.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.switchEnable = substitute.getIntent().getBooleanExtra("switchEnable", substitute.switchEnable);
  }
}
