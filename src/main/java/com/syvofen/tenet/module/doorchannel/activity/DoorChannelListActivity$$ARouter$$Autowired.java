/*
 * Fills a DoorChannelListActivity's burId field from its launching intent when the router injects
 * it; inject looks up the serialization service first, then casts the target.
 */
package com.syvofen.tenet.module.doorchannel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoorChannelListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorChannelListActivity substitute = (DoorChannelListActivity)target;
    // With no extras bundle, or no "burId" key, the field keeps the value it already had.
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
