/*
 * Adds one route to the atlas for the personal group, with no extras map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.commonmodule.UpdateEnvironmentActivity;

import java.util.Map;

public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the path stored in the RouteMeta is all lower case,
    // so a lookup must use the key exactly as written here.
    atlas.put("/personal/UpdateEnvironmentActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateEnvironmentActivity.class, "/personal/updateenvironmentactivity", "personal", null, -1, -2147483648));
  }
}
