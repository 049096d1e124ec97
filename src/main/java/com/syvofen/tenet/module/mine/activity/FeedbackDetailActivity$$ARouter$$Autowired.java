/*
 * Copies the parcelable extra stored under "data" in the launching intent into
 * FeedbackDetailActivity.feedbackRecord. When that extra is absent the field is left null, which
 * the activity checks before drawing anything.
 */
package com.syvofen.tenet.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackDetailActivity substitute = (FeedbackDetailActivity)target;
    substitute.feedbackRecord = substitute.getIntent().getParcelableExtra("data");
  }
}
