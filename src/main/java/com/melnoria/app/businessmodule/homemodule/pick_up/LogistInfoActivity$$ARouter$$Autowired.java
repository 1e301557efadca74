/*
 * Copies the order id, tracking number and business type from the launching intent's string extras
 * into the matching LogistInfoActivity fields, using the same keys as the activity's @Autowired
 * names; an absent extra leaves its field null.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogistInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogistInfoActivity substitute = (LogistInfoActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("order_id");
    substitute.trackNo = substitute.getIntent().getStringExtra("track_no");
    substitute.bizType = substitute.getIntent().getStringExtra("biz_type");
  }
}
