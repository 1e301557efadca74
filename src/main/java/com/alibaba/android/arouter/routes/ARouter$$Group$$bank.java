/*
 * Registers the "bank" group's two activity routes, add and list, by putting one RouteMeta per
 * path into the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.BankCardInsertActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.BankListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$bank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The add route has no declared extras and passes null for its type map.
    atlas.put("/bank/add", RouteMeta.build(RouteType.ACTIVITY, BankCardInsertActivity.class, "/bank/add", "bank", null, -1, Integer.MIN_VALUE));
    // The list route declares "bank_card_id" with type code 8.
    atlas.put("/bank/list", RouteMeta.build(RouteType.ACTIVITY, BankListActivity.class, "/bank/list", "bank", new HashMap<String, Integer>() {{put("bank_card_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
