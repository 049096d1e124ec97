/*
 * Fills MemberCheckItemDetailActivity's punitId and applyId from the launching intent, and must
 * receive exactly that activity or the cast fails.
 */
package com.syvofen.tenet.module.memberCheck.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into the activity's fields. Each field keeps its current value when its
 * extra is missing.
 */
public class MemberCheckItemDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberCheckItemDetailActivity substitute = (MemberCheckItemDetailActivity)target;
    // getExtras() can return null, so the Bundle is checked before getString is called on it.
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    // The "id" extra goes into applyId; getIntExtra falls back to the current value when it is
    // missing.
    substitute.applyId = substitute.getIntent().getIntExtra("id", substitute.applyId);
  }
}
