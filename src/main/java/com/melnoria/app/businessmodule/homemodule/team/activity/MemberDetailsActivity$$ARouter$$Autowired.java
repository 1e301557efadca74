/*
 * Copies the launching Intent's "members_id" string extra into MemberDetailsActivity.membersId.
 * The target must be that activity, since inject casts it directly. Before that copy, inject
 * fetches ARouter's SerializationService.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberDetailsActivity substitute = (MemberDetailsActivity)target;
    substitute.membersId = substitute.getIntent().getStringExtra("members_id");
  }
}
