/*
 * Fills MonitoringWebPlayActivity's playUrl and maxPlayTime from the launching intent when ARouter
 * injects it, and keeps a field's current value when its extra is absent.
 */
package com.syvofen.tenet.module.monitoring.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MonitoringWebPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MonitoringWebPlayActivity substitute = (MonitoringWebPlayActivity)target;
    // If the intent has no extras bundle, playUrl is left as is; a bundle without "url" also keeps
    // the old value, because it is passed as the default.
    substitute.playUrl = substitute.getIntent().getExtras() == null ? substitute.playUrl : substitute.getIntent().getExtras().getString("url", substitute.playUrl);
    substitute.maxPlayTime = substitute.getIntent().getIntExtra("maxPlayTime", substitute.maxPlayTime);
  }
}
