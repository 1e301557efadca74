/*
 * Copies the launching intent's extras into UploadMaterialActivity's @Autowired fields: the "data"
 * extra, read as Serializable and cast to MaterialDetailBean, goes into mBean, and the "id" string
 * goes into id. A missing extra leaves its field null, and with no id the activity treats the
 * screen as new material.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialDetailBean;

public class UploadMaterialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadMaterialActivity substitute = (UploadMaterialActivity)target;
    substitute.mBean = (MaterialDetailBean) substitute.getIntent().getSerializableExtra("data");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
