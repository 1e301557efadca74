/*
 * Copies the "url" and "name" string extras from the launching Intent into a PreviewAreaActivity's
 * fields. inject casts its argument to that activity, so it must get one, and it must run before
 * those fields are read.
 */
package com.melnoria.app.businessmodule.materialmodule.materiel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewAreaActivity substitute = (PreviewAreaActivity)target;
    // An extra that was not supplied leaves its field null.
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
