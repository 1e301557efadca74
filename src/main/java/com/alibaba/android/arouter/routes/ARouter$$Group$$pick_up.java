/*
 * Puts three pick_up routes into the atlas, each pairing a path key with its activity class, the
 * group name and, where the screen takes extras, a name-to-type-code map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.pick_up.LogistInfoActivity;
import com.melnoria.app.businessmodule.homemodule.pick_up.PickUpCartActivity;
import com.melnoria.app.businessmodule.homemodule.pick_up.PickUpOrderActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pick_up implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The cart route passes null rather than an empty map, so it declares no extras.
    atlas.put("/pick_up/cart", RouteMeta.build(RouteType.ACTIVITY, PickUpCartActivity.class, "/pick_up/cart", "pick_up", null, -1, -2147483648));
    // All three logistics extras use code 8.
    atlas.put("/pick_up/logistics", RouteMeta.build(RouteType.ACTIVITY, LogistInfoActivity.class, "/pick_up/logistics", "pick_up", new HashMap<String, Integer>() {{put("biz_type", 8); put("track_no", 8); put("order_id", 8); }}, -1, -2147483648));
    // position is the only extra in this file with code 3, the same code position gets in the
    // purchase, sale and team groups.
    atlas.put("/pick_up/order_list", RouteMeta.build(RouteType.ACTIVITY, PickUpOrderActivity.class, "/pick_up/order_list", "pick_up", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
  }
}
