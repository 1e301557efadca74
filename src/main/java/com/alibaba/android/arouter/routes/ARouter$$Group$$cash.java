/*
 * Puts the two "cash" group activity routes into the router's map, and both declare the same
 * single extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.CashIndexActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.CashRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$cash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes declare "source" with code 8. Each call builds its own map through an anonymous
    // HashMap subclass whose initializer block does the put.
    atlas.put("/cash/index", RouteMeta.build(RouteType.ACTIVITY, CashIndexActivity.class, "/cash/index", "cash", new HashMap<String, Integer>() {{put("source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cash/record", RouteMeta.build(RouteType.ACTIVITY, CashRecordActivity.class, "/cash/record", "cash", new HashMap<String, Integer>() {{put("source", 8); }}, -1, Integer.MIN_VALUE));
  }
}
