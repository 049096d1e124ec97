/*
 * Copies launch extras into a CheckItemActivity's title and id fields. Each field keeps its
 * current value when its extra is absent.
 */
package com.syvofen.tenet.module.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckItemActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CheckItemActivity substitute = (CheckItemActivity)object;
        // The Bundle is checked for null because getString is called on it directly, while
        // getIntExtra falls back to the default on its own.
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
        substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    }
}
