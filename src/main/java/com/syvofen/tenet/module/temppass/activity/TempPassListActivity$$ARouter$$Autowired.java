/*
 * Copies the "burId" intent extra into three fields of a TempPassListActivity, once as a String
 * into two fields and once as an int. Each field keeps its current value when the extras bundle or
 * the key is absent.
 */
package com.syvofen.tenet.module.temppass.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TempPassListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TempPassListActivity substitute = (TempPassListActivity)target;
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
    // Reads the same "burId" key with the typed int getter. If the extra was stored as a String,
    // Android returns the default, so burIdInt keeps -1.
    substitute.burIdInt = substitute.getIntent().getIntExtra("burId", substitute.burIdInt);
    substitute.burIdValue = substitute.getIntent().getExtras() == null ? substitute.burIdValue : substitute.getIntent().getExtras().getString("burId", substitute.burIdValue);
  }
}
