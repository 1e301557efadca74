/*
 * Adds the single "account" route to the router's path map when loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.usermodule.userinfo.AccountSecurityActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the stored path match, "mobile" is the only declared extra with code 8, and
    // the priority stays -1.
    atlas.put("/account/security", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/account/security", "account", new HashMap<String, Integer>() {{put("mobile", 8); }}, -1, Integer.MIN_VALUE));
  }
}
