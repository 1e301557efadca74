/*
 * Fills CashRecordActivity's source field from the "source" string extra of its launching intent
 * when ARouter injects into it.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CashRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CashRecordActivity substitute = (CashRecordActivity)target;
    // The assignment is unconditional, so a missing extra replaces the field's "" default with
    // null.
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
