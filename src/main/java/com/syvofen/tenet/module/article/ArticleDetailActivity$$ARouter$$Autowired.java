/*
 * Copies launch extras into ArticleDetailActivity's fields when the router injects it: the "id"
 * extra goes to applyId and the "punitId" extra goes to punitId.
 */
package com.syvofen.tenet.module.article;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleDetailActivity substitute = (ArticleDetailActivity)target;
    // With no extras bundle, or no key of that name, each field keeps its current value, so the ""
    // defaults declared in the activity stay.
    substitute.applyId = substitute.getIntent().getExtras() == null ? substitute.applyId : substitute.getIntent().getExtras().getString("id", substitute.applyId);
    substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
  }
}
