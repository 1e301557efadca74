/*
 * Registers one activity route under "/notFound/index".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralabex.middlelib.router.nofound.FCDefaultActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$notFound implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key uses camel case while the stored path and group are lower case, "/notfound/index"
    // and "notfound". The one declared extra is "refPath" with code 8.
    atlas.put("/notFound/index", RouteMeta.build(RouteType.ACTIVITY, FCDefaultActivity.class, "/notfound/index", "notfound", new HashMap<String, Integer>() {{put("refPath", 8); }}, -1, Integer.MIN_VALUE));
  }
}
