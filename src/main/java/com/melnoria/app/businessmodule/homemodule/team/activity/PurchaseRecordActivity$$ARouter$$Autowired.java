/*
 * Copies routing extras into PurchaseRecordActivity. The "member_id" extra goes to membersId and
 * the "type" extra goes to type. The activity's type switches read these fields, so they have to
 * be filled first.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurchaseRecordActivity$$ARouter$$Autowired implements ISyringe {  
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseRecordActivity substitute = (PurchaseRecordActivity)target;
    substitute.membersId = substitute.getIntent().getStringExtra("member_id");
    // When no "type" extra is present, the field keeps its own value, which is 0 unless set
    // earlier. A missing extra therefore selects the shipments branch.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
