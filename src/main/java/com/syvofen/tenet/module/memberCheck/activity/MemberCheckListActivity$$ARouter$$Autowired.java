/*
 * Fills the activity's punitId and burId fields from its launch Intent extras under those same
 * keys. Each field keeps its current value when there are no extras or the key is absent. It also
 * looks up the router's SerializationService, which inject does not use further.
 */
package com.syvofen.tenet.module.memberCheck.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberCheckListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberCheckListActivity substitute = (MemberCheckListActivity)target;
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
