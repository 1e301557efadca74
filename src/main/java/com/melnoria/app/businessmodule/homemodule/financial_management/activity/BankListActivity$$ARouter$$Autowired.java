/*
 * When ARouter injection runs, fills BankListActivity's bankCardId from the launching intent's
 * "bank_card_id" string extra.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankListActivity substitute = (BankListActivity)target;
    // If the extra is absent, getStringExtra returns null, which replaces the field's "" default.
    substitute.bankCardId = substitute.getIntent().getStringExtra("bank_card_id");
  }
}
