/*
 * Copies route extras into a TempPassEditActivity's fields. Each String field is read from the
 * intent's extras bundle under a key of the same name. When the bundle is null or the key is
 * absent, the field keeps its current value. peopleId is read through getIntExtra with the same
 * fallback.
 */
package com.syvofen.tenet.module.temppass.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class TempPassEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TempPassEditActivity substitute = (TempPassEditActivity)target;
    // Fields left at their initial values stay null (strings) or 0 (peopleId). For example, a
    // route that supplies only punitId leaves houseInfo null.
    substitute.houseInfo = substitute.getIntent().getExtras() == null ? substitute.houseInfo : substitute.getIntent().getExtras().getString("houseInfo", substitute.houseInfo);
    substitute.peopleName = substitute.getIntent().getExtras() == null ? substitute.peopleName : substitute.getIntent().getExtras().getString("peopleName", substitute.peopleName);
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
    // No bundle null check is needed here, because getIntExtra returns the given default when the
    // intent has no extras.
    substitute.peopleId = substitute.getIntent().getIntExtra("peopleId", substitute.peopleId);
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
  }
}
