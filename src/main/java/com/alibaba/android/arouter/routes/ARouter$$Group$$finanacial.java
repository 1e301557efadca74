/*
 * Puts the four activity routes of the "finanacial" group into the router's map, two with one
 * declared extra and two with none. Lookups go by these exact key strings.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.FinanacialDetailsActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.FinanacialManagementActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.PurchaseRechargeActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.RechargeRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$finanacial implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the extra codes are 3 rather than the 8 used by most other routes in these groups. So
    // "page_type" and "level" are recorded with a different type than, for example, "source" on
    // the cash routes.
    atlas.put("/finanacial/detail", RouteMeta.build(RouteType.ACTIVITY, FinanacialDetailsActivity.class, "/finanacial/detail", "finanacial", new HashMap<String, Integer>() {{put("page_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/finanacial/managenment", RouteMeta.build(RouteType.ACTIVITY, FinanacialManagementActivity.class, "/finanacial/managenment", "finanacial", new HashMap<String, Integer>() {{put("level", 3); }}, -1, Integer.MIN_VALUE));
    // The purchase and record routes declare no extras and pass null as their type map.
    atlas.put("/finanacial/purchase_recharge", RouteMeta.build(RouteType.ACTIVITY, PurchaseRechargeActivity.class, "/finanacial/purchase_recharge", "finanacial", null, -1, Integer.MIN_VALUE));
    atlas.put("/finanacial/recharge_record", RouteMeta.build(RouteType.ACTIVITY, RechargeRecordActivity.class, "/finanacial/recharge_record", "finanacial", null, -1, Integer.MIN_VALUE));
  }
}
