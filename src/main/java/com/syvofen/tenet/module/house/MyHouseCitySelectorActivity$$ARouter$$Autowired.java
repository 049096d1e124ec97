/*
 * Sets MyHouseCitySelectorActivity.location from the Intent's serializable "RegionInfo" extra.
 * There is no fallback: without that extra, location becomes null and replaces the field's default
 * RegionInfo, so later code checks for null.
 */
package com.syvofen.tenet.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.db.bean.RegionInfo;

public class MyHouseCitySelectorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseCitySelectorActivity substitute = (MyHouseCitySelectorActivity)target;
    substitute.location = (RegionInfo)substitute.getIntent().getSerializableExtra("RegionInfo");
  }
}
