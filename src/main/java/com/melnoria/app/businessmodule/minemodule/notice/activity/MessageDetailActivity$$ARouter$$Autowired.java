/*
 * Fills MessageDetailActivity's id field from the launching intent's "id" string extra when
 * ARouter injection runs on that activity, so it must run before the activity uses id.
 */
package com.melnoria.app.businessmodule.minemodule.notice.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailActivity substitute = (MessageDetailActivity)target;
    // getStringExtra returns null when the extra is absent, and that null is what the activity
    // later sends with its request.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
