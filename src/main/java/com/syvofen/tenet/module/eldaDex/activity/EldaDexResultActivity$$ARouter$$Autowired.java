/*
 * Copies the launching intent's extras into the result activity's fields: the member under "data",
 * then the upload flag, file path, action and title. Each of the last four keeps the field's
 * current value when its key or the whole extras bundle is missing.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.house.HouseMember;

public class EldaDexResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EldaDexResultActivity substitute = (EldaDexResultActivity)target;
    // The member has no fallback: without a "data" extra it becomes null, and updateStatus then
    // shows the not-collected status.
    substitute.member = (HouseMember) substitute.getIntent().getSerializableExtra("data");
    substitute.initUpload = substitute.getIntent().getBooleanExtra("initUpload", substitute.initUpload);
    // The three string fields are read from getExtras(), so an intent with no extras bundle leaves
    // all three unchanged.
    substitute.uploadFilePath = substitute.getIntent().getExtras() == null ? substitute.uploadFilePath : substitute.getIntent().getExtras().getString("uploadFilePath", substitute.uploadFilePath);
    substitute.action = substitute.getIntent().getExtras() == null ? substitute.action : substitute.getIntent().getExtras().getString("action", substitute.action);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
