/*
 * When ARouter injects the activity, copies its two route extras, type_name and module_id, from
 * the launching Intent into its fields; an absent extra leaves its field null.
 */
package com.melnoria.app.businessmodule.materialmodule.material_classification.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaterialClassificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MaterialClassificationActivity, or this cast throws ClassCastException.
    MaterialClassificationActivity substitute = (MaterialClassificationActivity)target;
    substitute.typeName = substitute.getIntent().getStringExtra("type_name");
    substitute.moduleId = substitute.getIntent().getStringExtra("module_id");
  }
}
