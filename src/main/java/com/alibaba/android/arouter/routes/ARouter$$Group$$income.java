/*
 * Registers the single "income" group route, "/income/statistics", with an activity destination.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.sale_order.IncomeStatisticsActivity;

import java.util.Map;

public class ARouter$$Group$$income implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With no declared extras the type map argument is null, and the stored path equals the map
    // key.
    atlas.put("/income/statistics", RouteMeta.build(RouteType.ACTIVITY, IncomeStatisticsActivity.class, "/income/statistics", "income", null, -1, Integer.MIN_VALUE));
  }
}
