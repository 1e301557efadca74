/*
 * Registers the address management activity as the only route in the "mine" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.minemodule.address.ManageAddressActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The single declared extra is "form" with code 8, and the priority and extra arguments keep
    // -1 and Integer.MIN_VALUE.
    atlas.put("/mine/address_manager", RouteMeta.build(RouteType.ACTIVITY, ManageAddressActivity.class, "/mine/address_manager", "mine", new HashMap<String, Integer>() {{put("form", 8); }}, -1, Integer.MIN_VALUE));
  }
}
