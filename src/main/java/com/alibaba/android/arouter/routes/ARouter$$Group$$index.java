/*
 * Registers the main activity route in the "index" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$index implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps "MainActivity" in mixed case while the path stored in RouteMeta is all lower
    // case. The map is keyed by the first string, and "position" is declared with code 8.
    atlas.put("/index/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/index/mainactivity", "index", new HashMap<String, Integer>() {{put("position", 8); }}, -1, Integer.MIN_VALUE));
  }
}
