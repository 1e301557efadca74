/*
 * Copies the "id" string extra from the launching Intent into a MaterialDetailActivity's id field.
 * It casts its argument to that activity and must run before id is used.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaterialDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterialDetailActivity substitute = (MaterialDetailActivity)target;
    // A missing extra leaves id null, and the detail request is then sent with null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
