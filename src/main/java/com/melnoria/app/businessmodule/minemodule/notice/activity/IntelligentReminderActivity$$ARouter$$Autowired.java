package com.melnoria.app.businessmodule.minemodule.notice.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntelligentReminderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntelligentReminderActivity substitute = (IntelligentReminderActivity)target;
    // If the intent has no isRefresh extra, the field keeps its current value, which is false by
    // default.
    substitute.isRefresh = substitute.getIntent().getBooleanExtra("isRefresh", substitute.isRefresh);
  }
}
