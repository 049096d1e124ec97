/*
 * Fills the detail activity's routed fields from its launch Intent: the "punitId" string becomes
 * punitId and the "id" int becomes applyId, and either field keeps its current value when its
 * extra is absent.
 */
package com.syvofen.tenet.module.memberReg.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberRegItemDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberRegItemDetailActivity substitute = (MemberRegItemDetailActivity)target;
    // The bundle is checked first because calling getString on a null bundle would throw.
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    substitute.applyId = substitute.getIntent().getIntExtra("id", substitute.applyId);
  }
}
