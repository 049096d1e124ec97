/*
 * Copies the route arguments from the launching Intent into the activity. reservation comes from
 * the serializable extra "data", and burId from the string extra "burId". burId keeps its current
 * value when the Intent has no extras bundle or no such key.
 */
package com.syvofen.tenet.module.visitor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.visitor.VisitorReservation;

public class VisitorReservationCheckActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VisitorReservationCheckActivity substitute = (VisitorReservationCheckActivity)target;
        substitute.reservation = (VisitorReservation) substitute.getIntent().getSerializableExtra("data");
        substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
    }
}
