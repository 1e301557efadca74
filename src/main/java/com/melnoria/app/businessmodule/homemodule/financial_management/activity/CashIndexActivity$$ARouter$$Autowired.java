/*
 * Fills CashIndexActivity's source field from the "source" string extra of its launching intent
 * when ARouter injects into it, after looking up ARouter's serialization service.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CashIndexActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CashIndexActivity substitute = (CashIndexActivity)target;
    // getStringExtra returns null when the intent has no "source" extra, so source is then null.
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
