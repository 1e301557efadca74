/*
 * Fills MaterialsDetailActivity's product_id field from the launching intent's "product_id" string
 * extra, the key the list screen sets; inject casts its argument, so the target must be that
 * activity.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaterialsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterialsDetailActivity substitute = (MaterialsDetailActivity)target;
    substitute.product_id = substitute.getIntent().getStringExtra("product_id");
  }
}
