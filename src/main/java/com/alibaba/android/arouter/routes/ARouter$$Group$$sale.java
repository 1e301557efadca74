/*
 * Registers the three sale routes, pairing each path with its activity, the group "sale" and a map
 * of extra names to integer type codes; no route here passes null for that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.sale_order.SaleIncomeActivity;
import com.melnoria.app.businessmodule.homemodule.sale_order.SaleOrderActivity;
import com.melnoria.app.businessmodule.homemodule.sale_order.SaleOrderDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sale implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The income and order list routes both declare only position, with code 3.
    atlas.put("/sale/income", RouteMeta.build(RouteType.ACTIVITY, SaleIncomeActivity.class, "/sale/income", "sale", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
    // The detail route takes three extras, all with code 8, and its path and key are identical and
    // all lower case.
    atlas.put("/sale/order_detail", RouteMeta.build(RouteType.ACTIVITY, SaleOrderDetailsActivity.class, "/sale/order_detail", "sale", new HashMap<String, Integer>() {{put("order_no", 8); put("page_name", 8); put("scene", 8); }}, -1, -2147483648));
    atlas.put("/sale/order_list", RouteMeta.build(RouteType.ACTIVITY, SaleOrderActivity.class, "/sale/order_list", "sale", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
  }
}
