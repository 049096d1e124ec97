/*
 * Fills VisitorRecreateActivity's routed fields from its launching Intent: the serializable "data"
 * extra becomes visitorRecord, and the "buId" and "burId" strings become the matching fields.
 * These are the extras that navigateToRecreate in the list activity sends.
 */
package com.syvofen.tenet.module.visitor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.visitor.VisitorRecord;

public class VisitorRecreateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitorRecreateActivity substitute = (VisitorRecreateActivity)target;
    substitute.visitorRecord = (VisitorRecord) substitute.getIntent().getSerializableExtra("data");
    // When the Intent has no extras or lacks the key, the field keeps its current value instead of
    // being set to null.
    substitute.buId = substitute.getIntent().getExtras() == null ? substitute.buId : substitute.getIntent().getExtras().getString("buId", substitute.buId);
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
