/*
 * Fills a WarehouseInventoryActivity's member_id from the route's "member_id" string extra.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WarehouseInventoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarehouseInventoryActivity substitute = (WarehouseInventoryActivity)target;
    // Intent.getStringExtra returns null when the extra is absent, which leaves member_id null.
    substitute.member_id = substitute.getIntent().getStringExtra("member_id");
  }
}
