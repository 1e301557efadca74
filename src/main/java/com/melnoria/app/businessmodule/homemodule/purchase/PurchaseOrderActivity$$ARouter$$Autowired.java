/*
 * Copies the int extra "position" from the launching Intent into PurchaseOrderActivity.position.
 * It also fetches a SerializationService from ARouter before the copy.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurchaseOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.melnoria.app.businessmodule.homemodule.purchase.PurchaseOrderActivity substitute = (com.melnoria.app.businessmodule.homemodule.purchase.PurchaseOrderActivity)target;
    // getIntExtra falls back to the field's current value, 0 by its initializer, so a launch
    // without the extra opens the first tab.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
