/*
 * Copies the "position" intent extra into SaleOrderActivity.position when inject runs, and keeps
 * the current value (0 by default) when the extra is absent. The target is cast to
 * SaleOrderActivity without a check.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SaleOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SaleOrderActivity substitute = (SaleOrderActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
