/*
 * When ARouter injects AchievementDetailActivity, fills its fansId from the launching intent's
 * "fans_id" string extra. If the extra is absent, fansId is left null.
 */
package com.melnoria.app.businessmodule.homemodule.achievement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AchievementDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AchievementDetailActivity substitute = (AchievementDetailActivity)target;
    substitute.fansId = substitute.getIntent().getStringExtra("fans_id");
  }
}
