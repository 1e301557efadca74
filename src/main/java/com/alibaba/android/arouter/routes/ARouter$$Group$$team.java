/*
 * Puts five team routes into the atlas, covering member detail and list, purchase records, the
 * team list and warehouse inventory. Each maps a path under /team to its activity, the group name
 * "team" and either null or a map from extra name to integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.team.activity.MemberDetailsActivity;
import com.melnoria.app.businessmodule.homemodule.team.activity.MyTeamActivity;
import com.melnoria.app.businessmodule.homemodule.team.activity.PurchaseRecordActivity;
import com.melnoria.app.businessmodule.homemodule.team.activity.TeamMembersActivity;
import com.melnoria.app.businessmodule.homemodule.team.activity.WarehouseInventoryActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$team implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // members_id here differs in spelling from member_id in the purchase record and inventory
    // routes; the names are stored exactly as written.
    atlas.put("/team/member/detail", RouteMeta.build(RouteType.ACTIVITY, MemberDetailsActivity.class, "/team/member/detail", "team", new HashMap<String, Integer>() {{put("members_id", 8); }}, -1, -2147483648));
    // teamBean carries code 9 while position carries 3, so the two extras have different type
    // codes.
    atlas.put("/team/member/list", RouteMeta.build(RouteType.ACTIVITY, TeamMembersActivity.class, "/team/member/list", "team", new HashMap<String, Integer>() {{put("position", 3); put("teamBean", 9); }}, -1, -2147483648));
    // type shares code 3 with position elsewhere, while member_id uses 8.
    atlas.put("/team/purchase/record", RouteMeta.build(RouteType.ACTIVITY, PurchaseRecordActivity.class, "/team/purchase/record", "team", new HashMap<String, Integer>() {{put("member_id", 8); put("type", 3); }}, -1, -2147483648));
    // The team list passes null and declares no extras.
    atlas.put("/team/team_list", RouteMeta.build(RouteType.ACTIVITY, MyTeamActivity.class, "/team/team_list", "team", null, -1, -2147483648));
    atlas.put("/team/warehouse/inventory", RouteMeta.build(RouteType.ACTIVITY, WarehouseInventoryActivity.class, "/team/warehouse/inventory", "team", new HashMap<String, Integer>() {{put("member_id", 8); }}, -1, -2147483648));
  }
}
