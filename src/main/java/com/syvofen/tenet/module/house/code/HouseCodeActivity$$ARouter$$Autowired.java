/*
 * Fills HouseCodeActivity.houseData from the Serializable intent extra "data". A missing extra
 * leaves houseData null, and an extra of another type throws ClassCastException at the cast.
 */
package com.syvofen.tenet.module.house.code;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.house.HouseBean;

public class HouseCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseCodeActivity substitute = (HouseCodeActivity)target;
    substitute.houseData = (HouseBean) substitute.getIntent().getSerializableExtra("data");
  }
}
