/*
 * When ARouter injects BridgeActivity, copies the routeUrl and routeTitle string extras of its
 * launch Intent into the activity's fields. A missing extra leaves the field null.
 */
package com.melnoria.app.modules.bridge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BridgeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BridgeActivity substitute = (BridgeActivity)target;
    substitute.routeUrl = substitute.getIntent().getStringExtra("routeUrl");
    substitute.routeTitle = substitute.getIntent().getStringExtra("routeTitle");
  }
}
