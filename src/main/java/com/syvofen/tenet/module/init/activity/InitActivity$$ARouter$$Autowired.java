/*
 * Fills the init activity's three routing fields from its intent: hasMessage from a boolean extra,
 * and customMessage and textMessage from string extras. Each field keeps its current value as the
 * default when its extra is absent. The string reads are also skipped entirely when the intent has
 * no extras bundle.
 */
package com.syvofen.tenet.module.init.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InitActivity substitute = (InitActivity)target;
    substitute.hasMessage = substitute.getIntent().getBooleanExtra("hasMessage", substitute.hasMessage);
    substitute.customMessage = substitute.getIntent().getExtras() == null ? substitute.customMessage : substitute.getIntent().getExtras().getString("customMessage", substitute.customMessage);
    substitute.textMessage = substitute.getIntent().getExtras() == null ? substitute.textMessage : substitute.getIntent().getExtras().getString("textMessage", substitute.textMessage);
  }
}
