/*
 * Fills VisitorEditInfoActivity's route arguments from its launching intent: inject reads the
 * serializable visitorInfo extra and the showOutConfirm flag, which keeps the field's current
 * value when the extra is absent.
 */
package com.syvofen.tenet.module.visitor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bo.visitor.VisitorInfoBO;

public class VisitorEditInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitorEditInfoActivity substitute = (VisitorEditInfoActivity)target;
    substitute.visitorInfo = (VisitorInfoBO) substitute.getIntent().getSerializableExtra("visitorInfo");

    substitute.showOutConfirm = substitute.getIntent().getBooleanExtra("showOutConfirm", substitute.showOutConfirm);
  }
}
