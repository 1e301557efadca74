/*
 * Fills the three routing fields of SaleOrderDetailsActivity from string extras of the Intent that
 * launched it, using the extra keys named in the activity's @Autowired annotations.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SaleOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SaleOrderDetailsActivity substitute = (SaleOrderDetailsActivity)target;
    // getStringExtra returns null for a missing key, so any extra the caller leaves out reaches
    // the activity as a null field.
    substitute.orderNo = substitute.getIntent().getStringExtra("order_no");
    substitute.scene = substitute.getIntent().getStringExtra("scene");
    substitute.pageName = substitute.getIntent().getStringExtra("page_name");
  }
}
