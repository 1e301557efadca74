/*
 * Copies the launching Intent's string extras "phone", "from" and "intentSource" into the matching
 * fields of a CodeLoginActivity when ARouter runs field injection on it.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CodeLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched here but no injected field below reads it, since all
    // three fields are plain strings.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodeLoginActivity substitute = (CodeLoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.from = substitute.getIntent().getStringExtra("from");
    substitute.intentSource = substitute.getIntent().getStringExtra("intentSource");
  }
}
