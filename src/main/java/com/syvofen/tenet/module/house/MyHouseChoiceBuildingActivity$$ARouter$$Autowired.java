/*
 * Fills MyHouseChoiceBuildingActivity's punitId from the launching intent's "punitId" extra, which
 * HouseAddActivity sets when it opens the building picker. With no extras, or no such key, the
 * field keeps its current value.
 */
package com.syvofen.tenet.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseChoiceBuildingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MyHouseChoiceBuildingActivity substitute = (MyHouseChoiceBuildingActivity)target;
        substitute.punitId = substitute.getIntent().getExtras() == null ? substitute.punitId : substitute.getIntent().getExtras().getString("punitId", substitute.punitId);
    }
}
