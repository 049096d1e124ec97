/*
 * Copies the launching Intent's extras into the target activity's mode, punitId and memberId
 * fields, and each field keeps its current value when its extra is absent.
 */
package com.syvofen.tenet.module.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberEditActivity substitute = (MemberEditActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    // The getExtras() null check is needed because getString is called on the Bundle itself, while
    // getIntExtra copes with missing extras on its own.
    substitute.punitId = null == substitute.getIntent().getExtras() ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    substitute.memberId = substitute.getIntent().getIntExtra("id", substitute.memberId);
  }
}
