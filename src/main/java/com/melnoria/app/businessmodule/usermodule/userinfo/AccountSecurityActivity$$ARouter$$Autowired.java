/*
 * When inject is handed an AccountSecurityActivity, it copies the launching intent's "mobile"
 * string extra into that activity's mobile field. Any other target fails the cast with a
 * ClassCastException. A missing extra leaves mobile null.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountSecurityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountSecurityActivity substitute = (AccountSecurityActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
