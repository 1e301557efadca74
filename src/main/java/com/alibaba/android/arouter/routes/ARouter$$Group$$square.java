/*
 * Adds the one square route, mapping /square/material to its activity with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.SquareMaterialActivity;

import java.util.Map;

public class ARouter$$Group$$square implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string equals both the first path segment and the key this class has in the root
    // table, square.
    atlas.put("/square/material", RouteMeta.build(RouteType.ACTIVITY, SquareMaterialActivity.class, "/square/material", "square", null, -1, -2147483648));
  }
}
