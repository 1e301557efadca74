/*
 * Copies the "order_no" string extra from the launching intent into ExchangeDetailActivity.orderNo
 * when the router calls inject with that activity. The router's SerializationService is looked up
 * before the copy.
 */
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeDetailActivity substitute = (ExchangeDetailActivity)target;
    // getStringExtra returns null when the intent has no "order_no" extra, so orderNo is then
    // null.
    substitute.orderNo = substitute.getIntent().getStringExtra("order_no");
  }
}
