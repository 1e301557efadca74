/*
 * Adds five purchase routes to the atlas: four activities and one fragment, each under a path key
 * whose first segment matches the group name "purchase". Routes without extras pass null for the
 * parameter map, and those with extras map each name to an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.homemodule.purchase.LookPictureFragment;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseCartActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseListActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseOrderActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseProductDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$purchase implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This entry is typed FRAGMENT rather than ACTIVITY, and like the other mixed-case keys its
    // stored path is lowercased while the key is not.
    atlas.put("/purchase/LookPictureFragment", RouteMeta.build(RouteType.FRAGMENT, LookPictureFragment.class, "/purchase/lookpicturefragment", "purchase", null, -1, -2147483648));
    // Four extras all carry code 8; the names mix camelCase and snake_case and are stored exactly
    // as written.
    atlas.put("/purchase/PurchaseProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseProductDetailActivity.class, "/purchase/purchaseproductdetailactivity", "purchase", new HashMap<String, Integer>() {{put("groupType", 8); put("product_id", 8); put("gradeType", 8); put("params", 8); }}, -1, -2147483648));
    atlas.put("/purchase/cart", RouteMeta.build(RouteType.ACTIVITY, PurchaseCartActivity.class, "/purchase/cart", "purchase", null, -1, -2147483648));
    atlas.put("/purchase/list", RouteMeta.build(RouteType.ACTIVITY, PurchaseListActivity.class, "/purchase/list", "purchase", null, -1, -2147483648));
    // Same single position extra with code 3 as the other order_list routes.
    atlas.put("/purchase/order_list", RouteMeta.build(RouteType.ACTIVITY, PurchaseOrderActivity.class, "/purchase/order_list", "purchase", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
  }
}
