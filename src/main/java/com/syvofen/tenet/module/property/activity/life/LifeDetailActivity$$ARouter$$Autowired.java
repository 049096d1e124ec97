/*
 * Fills LifeDetailActivity's item from the Intent extra named "data", which LifeActivity sets when
 * a menu entry is tapped. A missing extra leaves null, which initView2 handles by closing the
 * page, and an extra of another type fails the cast.
 */
package com.syvofen.tenet.module.property.activity.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.house.HouseLifeInfo;

public class LifeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LifeDetailActivity substitute = (LifeDetailActivity)target;
    substitute.item = (HouseLifeInfo.Item)substitute.getIntent().getSerializableExtra("data");
  }
}
