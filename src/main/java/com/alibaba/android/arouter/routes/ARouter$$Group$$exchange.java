/*
 * Registers the four "exchange" group activity routes in the router's map. Two of them declare one
 * extra each, both with code 8, and the other two declare none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.minemodule.integral.activity.ExchangeConfirmActivity;
import com.melnoria.app.businessmodule.minemodule.integral.activity.ExchangeDetailActivity;
import com.melnoria.app.businessmodule.minemodule.integral.activity.ExchangeRecordActivity;
import com.melnoria.app.businessmodule.minemodule.integral.activity.ExchangeSucceedActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$exchange implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each route lists its own extra name: confirm takes "product_id" and the next entry takes
    // "order_no", both with code 8. The type map records only names and codes, never values.
    atlas.put("/exchange/confirm", RouteMeta.build(RouteType.ACTIVITY, ExchangeConfirmActivity.class, "/exchange/confirm", "exchange", new HashMap<String, Integer>() {{put("product_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/exchange/detail", RouteMeta.build(RouteType.ACTIVITY, ExchangeDetailActivity.class, "/exchange/detail", "exchange", new HashMap<String, Integer>() {{put("order_no", 8); }}, -1, Integer.MIN_VALUE));
    // The record and succeed routes pass null as their type map, declaring no extras.
    atlas.put("/exchange/record", RouteMeta.build(RouteType.ACTIVITY, ExchangeRecordActivity.class, "/exchange/record", "exchange", null, -1, Integer.MIN_VALUE));
    atlas.put("/exchange/succeed", RouteMeta.build(RouteType.ACTIVITY, ExchangeSucceedActivity.class, "/exchange/succeed", "exchange", null, -1, Integer.MIN_VALUE));
  }
}
