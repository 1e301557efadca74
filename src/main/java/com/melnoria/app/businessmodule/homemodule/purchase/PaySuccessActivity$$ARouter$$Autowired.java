/*
 * ARouter injector for PaySuccessActivity. inject copies the "msg" and "is_lading" string extras
 * of the activity's intent into its msg and isLading fields.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a PaySuccessActivity, or this cast throws ClassCastException.
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    // Both extras are null when the caller passes none.
    substitute.msg = substitute.getIntent().getStringExtra("msg");
    substitute.isLading = substitute.getIntent().getStringExtra("is_lading");
  }
}
