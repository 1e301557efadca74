/*
 * Registers one activity route, "/my/material", as the only member of the "my" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.MyMaterialActivity;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so null is passed in place of a type map.
    atlas.put("/my/material", RouteMeta.build(RouteType.ACTIVITY, MyMaterialActivity.class, "/my/material", "my", null, -1, Integer.MIN_VALUE));
  }
}
