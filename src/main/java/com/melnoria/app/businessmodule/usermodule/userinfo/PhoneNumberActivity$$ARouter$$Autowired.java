/*
 * When inject is handed a PhoneNumberActivity, it fills phoneNumber from the launching intent's
 * "phone_number" string extra. A missing extra leaves the field null, and requireInitUIAndData
 * cannot handle null.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneNumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneNumberActivity substitute = (PhoneNumberActivity)target;
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phone_number");
  }
}
