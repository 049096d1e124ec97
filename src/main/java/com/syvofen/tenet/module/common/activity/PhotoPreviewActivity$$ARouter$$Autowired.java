/*
 * Copies route extras from the launching Intent into a PhotoPreviewActivity: the serialized list
 * under "url", plus "fileModel" and "position". The boolean and int reads pass each field's
 * current value as the default, so a missing extra keeps the field's initializer.
 */
package com.syvofen.tenet.module.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PhotoPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoPreviewActivity substitute = (PhotoPreviewActivity)target;
    // The list has no default; an absent "url" extra leaves urls null, which the adapter counts as
    // zero pages.
    substitute.urls = (ArrayList<String>)substitute.getIntent().getSerializableExtra("url");
    substitute.fileModel = substitute.getIntent().getBooleanExtra("fileModel", substitute.fileModel);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
