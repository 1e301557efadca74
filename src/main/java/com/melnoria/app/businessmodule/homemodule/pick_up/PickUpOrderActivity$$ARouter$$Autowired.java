/*
 * Copies the "position" int extra from the launching intent into PickUpOrderActivity.position. If
 * the extra is absent, the field keeps its current value, which starts at 0.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickUpOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickUpOrderActivity substitute = (PickUpOrderActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
