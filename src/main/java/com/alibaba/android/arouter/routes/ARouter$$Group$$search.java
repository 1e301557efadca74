/*
 * Adds four search routes whose paths reuse segments of other groups, such as pick_up or team,
 * under the leading search segment. None declares extras, so each passes null for the parameter
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.pick_up.SearchPickUpOrderActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.SearchPurchaseOrderActivity;
import com.melnoria.app.businessmodule.homemodule.sale_order.SearchSaleOrderActivity;
import com.melnoria.app.businessmodule.homemodule.team.activity.SearchMembersActivity;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument is "search" even though the second path segment is pick_up, so this route
    // is put by the search group's loadInto, not the pick_up group's.
    atlas.put("/search/pick_up/list", RouteMeta.build(RouteType.ACTIVITY, SearchPickUpOrderActivity.class, "/search/pick_up/list", "search", null, -1, -2147483648));
    atlas.put("/search/purchase/order_list", RouteMeta.build(RouteType.ACTIVITY, SearchPurchaseOrderActivity.class, "/search/purchase/order_list", "search", null, -1, -2147483648));
    atlas.put("/search/sale/order_list", RouteMeta.build(RouteType.ACTIVITY, SearchSaleOrderActivity.class, "/search/sale/order_list", "search", null, -1, -2147483648));
    // The team member search is registered here, separate from /team/member/list in the team
    // group.
    atlas.put("/search/team/member", RouteMeta.build(RouteType.ACTIVITY, SearchMembersActivity.class, "/search/team/member", "search", null, -1, -2147483648));
  }
}
