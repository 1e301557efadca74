/*
 * Registers one web route that maps /web/BridgeActivity to its activity and declares two extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.modules.bridge.BridgeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // routeUrl and routeTitle both use code 8; as with other mixed-case keys, the stored path is
    // lowercased but the key is not.
    atlas.put("/web/BridgeActivity", RouteMeta.build(RouteType.ACTIVITY, BridgeActivity.class, "/web/bridgeactivity", "web", new HashMap<String, Integer>() {{put("routeUrl", 8); put("routeTitle", 8); }}, -1, -2147483648));
  }
}
