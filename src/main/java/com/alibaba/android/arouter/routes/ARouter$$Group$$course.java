/*
 * Registers the one "course" group route, "/course/training", which points at the training detail
 * activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.coursemodule.training.TrainingDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The single extra "id" carries code 8, and the priority -1 and extra Integer.MIN_VALUE are
    // the same for every route in these groups.
    atlas.put("/course/training", RouteMeta.build(RouteType.ACTIVITY, TrainingDetailActivity.class, "/course/training", "course", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
