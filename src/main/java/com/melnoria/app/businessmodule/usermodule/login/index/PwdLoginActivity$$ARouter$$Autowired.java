/*
 * Copies the "mobile" string extra from the target's launching intent into its mobile field and
 * fetches the router's serialization service on each inject. An absent extra sets the field to
 * null.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PwdLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PwdLoginActivity substitute = (PwdLoginActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
