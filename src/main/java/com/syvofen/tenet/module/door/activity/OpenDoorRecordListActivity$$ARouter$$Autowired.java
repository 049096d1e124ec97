/*
 * Copies the "title" extra from the launching intent into an OpenDoorRecordListActivity passed to
 * inject, so the activity's title field holds the caller's value before it is read.
 */
package com.syvofen.tenet.module.door.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OpenDoorRecordListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenDoorRecordListActivity substitute = (OpenDoorRecordListActivity)target;
    // With no extras, or extras without a "title" key, the field keeps the value it already had.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
