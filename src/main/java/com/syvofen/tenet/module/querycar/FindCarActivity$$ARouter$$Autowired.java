/*
 * When inject is called, it fills the target activity's park field from the launching intent's
 * serializable extra under the key "data". The argument is cast to FindCarActivity, so any other
 * target type throws a ClassCastException.
 */
package com.syvofen.tenet.module.querycar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.syvofen.tenet.bean.ParkBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class FindCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindCarActivity substitute = (FindCarActivity)target;
    substitute.park = (com.syvofen.tenet.bean.ParkBean) substitute.getIntent().getSerializableExtra("data");
  }
}
