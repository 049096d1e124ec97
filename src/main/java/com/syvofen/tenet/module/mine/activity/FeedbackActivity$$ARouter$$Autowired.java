/*
 * Fills FeedbackActivity's mOnlyProperty flag from the launching intent's boolean extra named
 * onlyProperty, keeping the field's current value when the extra is absent.
 */
package com.syvofen.tenet.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackActivity substitute = (FeedbackActivity)target;
    // The cast fails for any target that is not a FeedbackActivity, and the intent is read from
    // the target at the time of injection.
    substitute.mOnlyProperty = substitute.getIntent().getBooleanExtra("onlyProperty", substitute.mOnlyProperty);
  }
}
