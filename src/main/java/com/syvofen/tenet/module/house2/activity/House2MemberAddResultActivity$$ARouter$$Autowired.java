/*
 * ARouter calls inject with a House2MemberAddResultActivity. inject sets the activity's member
 * field from the Serializable "data" intent extra, cast to HouseMember. That is the key
 * House2MemberAddActivity uses when it opens this screen.
 */
package com.syvofen.tenet.module.house2.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.house.HouseMember;

public class House2MemberAddResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    House2MemberAddResultActivity substitute = (House2MemberAddResultActivity)target;
    substitute.member = (HouseMember)substitute.getIntent().getSerializableExtra("data");
  }
}
