/*
 * Sets RevenueNoticeActivity's isRefresh from the intent's boolean "isRefresh" extra during
 * ARouter injection. When the extra is absent, the field keeps its current value, which is false
 * unless something set it earlier.
 */
package com.melnoria.app.businessmodule.minemodule.notice.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RevenueNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RevenueNoticeActivity substitute = (RevenueNoticeActivity)target;
    substitute.isRefresh = substitute.getIntent().getBooleanExtra("isRefresh", substitute.isRefresh);
  }
}
