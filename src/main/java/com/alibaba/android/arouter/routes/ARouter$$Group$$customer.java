/*
 * Fills the router's map with four activity routes in the "customer" group, each keyed by the same
 * path string it stores. Only one of them declares an extra, and the rest pass null type maps.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.minemodule.tutor.activity.MyTutorActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.PhoneNumberActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.UpdateMobileActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.UserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$customer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with the same key, so if the same path is put twice into
    // this map, the later RouteMeta wins.
    atlas.put("/customer/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/customer/info", "customer", null, -1, Integer.MIN_VALUE));
    atlas.put("/customer/mentor", RouteMeta.build(RouteType.ACTIVITY, MyTutorActivity.class, "/customer/mentor", "customer", null, -1, Integer.MIN_VALUE));
    // Only "/customer/phone" declares an extra: "phone_number" with code 8.
    atlas.put("/customer/phone", RouteMeta.build(RouteType.ACTIVITY, PhoneNumberActivity.class, "/customer/phone", "customer", new HashMap<String, Integer>() {{put("phone_number", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/customer/update_mobile", RouteMeta.build(RouteType.ACTIVITY, UpdateMobileActivity.class, "/customer/update_mobile", "customer", null, -1, Integer.MIN_VALUE));
  }
}
