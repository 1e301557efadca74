/*
 * Fills UserSignatureActivity.content from the launching intent's "content" string extra, leaving
 * it null when that extra is absent; the field is package-private so it can be assigned here.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserSignatureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserSignatureActivity substitute = (UserSignatureActivity)target;
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
