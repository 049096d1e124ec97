/*
 * Fills TorleLix2Activity's feeTip from the Serializable intent extra named "feeTip" when ARouter
 * injects the activity.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.property.PunitFee;

public class TorleLix2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TorleLix2Activity substitute = (TorleLix2Activity)target;
    // A missing extra leaves feeTip null, which the activity shows as its empty state.
    substitute.feeTip = (PunitFee)substitute.getIntent().getSerializableExtra("feeTip");
  }
}
