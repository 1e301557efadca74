/*
 * Fills the caller's route map with the two activity routes of the "achievement" group, each keyed
 * by the same string it stores as its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.achievement.AchievementActivity;
import com.melnoria.app.businessmodule.homemodule.achievement.AchievementDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$achievement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The detail route's map pairs its one extra name, "fans_id", with the int type code 8.
    atlas.put("/achievement/detail", RouteMeta.build(RouteType.ACTIVITY, AchievementDetailActivity.class, "/achievement/detail", "achievement", new HashMap<String, Integer>() {{put("fans_id", 8); }}, -1, Integer.MIN_VALUE));
    // The index route declares no extras, so its type map is null rather than empty, and code
    // reading the route's parameter types must allow for null.
    atlas.put("/achievement/index", RouteMeta.build(RouteType.ACTIVITY, AchievementActivity.class, "/achievement/index", "achievement", null, -1, Integer.MIN_VALUE));
  }
}
