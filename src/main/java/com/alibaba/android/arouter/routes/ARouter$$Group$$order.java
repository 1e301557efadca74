/*
 * Registers the two order-group routes into the caller's atlas map, keyed by path, each naming an
 * activity class, the group "order" and a map from extra name to an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.purchase.ConfirmOrderActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PaySuccessActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The confirm route declares five extras: four share code 8 and confirm_order_data alone
    // carries 9, so the extras do not all share one type code.
    atlas.put("/order/confirm", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/order/confirm", "order", new HashMap<String, Integer>() {{put("special_cart_type", 8); put("is_lading", 8); put("buy_type", 8); put("buy_product", 8); put("confirm_order_data", 9); }}, -1, -2147483648));
    atlas.put("/order/pay_success", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/order/pay_success", "order", new HashMap<String, Integer>() {{put("msg", 8); put("is_lading", 8); }}, -1, -2147483648));
  }
}
