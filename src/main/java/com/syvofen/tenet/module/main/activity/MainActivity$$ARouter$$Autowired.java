package com.syvofen.tenet.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // Each field keeps its current value when the intent has no extras or when the key is missing
    // from them.
    substitute.customMessage = substitute.getIntent().getExtras() == null ? substitute.customMessage : substitute.getIntent().getExtras().getString("customMessage", substitute.customMessage);
    substitute.textMessage = substitute.getIntent().getExtras() == null ? substitute.textMessage : substitute.getIntent().getExtras().getString("textMessage", substitute.textMessage);
  }
}
