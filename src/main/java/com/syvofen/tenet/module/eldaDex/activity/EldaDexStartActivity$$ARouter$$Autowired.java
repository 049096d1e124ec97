/*
 * Sets the start activity's member from the intent's serializable "data" extra. When the extra is
 * missing, member is null, and proceedWithImage then posts a choose-face event instead of opening
 * the result page.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.house.HouseMember;

public class EldaDexStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EldaDexStartActivity substitute = (EldaDexStartActivity)target;
    substitute.member = (HouseMember) substitute.getIntent().getSerializableExtra("data");
  }
}
