/*
 * Copies the punitId, buId and burId string extras from the launching Intent into the same-named
 * fields of the registration activity when ARouter injects into it.
 */
package com.syvofen.tenet.module.house2.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class House2MemberRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    House2MemberRegisterActivity substitute = (House2MemberRegisterActivity)target;
    // If the Intent has no extras bundle, or the key is absent, the field keeps the value it
    // already held; buId and burId below follow the same rule.
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    substitute.buId = substitute.getIntent().getExtras() == null ? substitute.buId : substitute.getIntent().getExtras().getString("buId", substitute.buId);
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
