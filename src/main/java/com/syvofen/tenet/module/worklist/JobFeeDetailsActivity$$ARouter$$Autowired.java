/*
 * Copies the "jobId" extra into JobFeeDetailsActivity.jobId. The field keeps its current value
 * when the intent has no extras or no such key. The serialization service lookup is only stored in
 * a field.
 */
package com.syvofen.tenet.module.worklist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobFeeDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobFeeDetailsActivity substitute = (JobFeeDetailsActivity)target;
    substitute.jobId = substitute.getIntent().getExtras() == null ? substitute.jobId : substitute.getIntent().getExtras().getString("jobId",  substitute.jobId);
  }
}
