/*
 * Fills BanAccountActivity's content field from the intent's "content" string extra whenever
 * inject is called with that activity.
 */
package com.melnoria.app.businessmodule.usermodule.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BanAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type fails this cast.
    BanAccountActivity substitute = (BanAccountActivity)target;
    // A missing extra leaves content null.
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
