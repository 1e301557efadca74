/*
 * Fills TrainingDetailActivity's id field from the launching Intent's "id" string extra. The
 * target is cast without a check, so inject must receive that activity.
 */
package com.melnoria.app.businessmodule.coursemodule.training;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrainingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrainingDetailActivity substitute = (TrainingDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
