/*
 * Fills cityId and locationOK on the MyHouseChoiceResidentialActivity passed to inject from its
 * launching intent.
 */
package com.syvofen.tenet.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseChoiceResidentialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseChoiceResidentialActivity substitute = (MyHouseChoiceResidentialActivity)target;
    // cityId keeps its prior value when there is no extras bundle or no such key. locationOK is
    // read under the key isLocationOK and keeps its prior value, false unless set, when absent.
    substitute.cityId = substitute.getIntent().getExtras() == null ? substitute.cityId : substitute.getIntent().getExtras().getString("cityId", substitute.cityId);
    substitute.locationOK = substitute.getIntent().getBooleanExtra("isLocationOK", substitute.locationOK);
  }
}
