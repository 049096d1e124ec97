/*
 * Copies the title, content and required extras into an EditActivity. Each field keeps its current
 * value when its extra is absent, so required stays false and the strings stay null unless the
 * caller supplies them.
 */
package com.syvofen.tenet.module.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EditActivity substitute = (EditActivity)object;
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
        // The Bundle null check is needed because getString is called on it directly; the boolean
        // uses getBooleanExtra, which applies its own default.
        substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
        substitute.required = substitute.getIntent().getBooleanExtra("required", substitute.required);
    }
}
