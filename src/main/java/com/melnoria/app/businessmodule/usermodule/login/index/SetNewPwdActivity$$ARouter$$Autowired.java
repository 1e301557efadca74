/*
 * Fills SetNewPwdActivity's routed fields from its launching intent: the phone and code extras go
 * to phoneNum and verifyCode, and intentSource to the field of that name. A missing extra leaves
 * the field null, and a target of another type fails the cast.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNewPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNewPwdActivity substitute = (SetNewPwdActivity)target;
    substitute.phoneNum = substitute.getIntent().getStringExtra("phone");
    substitute.verifyCode = substitute.getIntent().getStringExtra("code");
    substitute.intentSource = substitute.getIntent().getStringExtra("intentSource");
  }
}
