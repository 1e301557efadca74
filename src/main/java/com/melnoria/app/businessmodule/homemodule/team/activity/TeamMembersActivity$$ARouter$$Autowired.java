/*
 * Copies the route extras of a TeamMembersActivity into its fields: the serializable "teamBean"
 * extra into teamListBean and the int "position" extra into position.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamListBean;

public class TeamMembersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamMembersActivity substitute = (TeamMembersActivity)target;
    substitute.teamListBean = (TeamListBean) substitute.getIntent().getSerializableExtra("teamBean");
    // The field's own value is passed as the default, so a launch without "position" leaves it at
    // 0.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
