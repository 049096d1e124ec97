/*
 * Copies the "mobile" string extra into ModifyMobileConfirmActivity.mobile. When the intent has no
 * extras bundle, or the bundle has no such key, the field keeps its current value instead of being
 * overwritten.
 */
package com.syvofen.tenet.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyMobileConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyMobileConfirmActivity substitute = (ModifyMobileConfirmActivity)target;
    substitute.mobile = substitute.getIntent().getExtras() == null ? substitute.mobile : substitute.getIntent().getExtras().getString("mobile", substitute.mobile);
  }
}
