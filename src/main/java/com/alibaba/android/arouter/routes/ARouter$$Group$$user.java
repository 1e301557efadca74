/*
 * Adds three user routes to the atlas, for login, nickname editing and signature, each keyed by
 * its path and tagged with the group "user".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.UpdateNameActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.UserSignatureActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Login declares no extras and passes null for the parameter map.
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, QuickLoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    // The key keeps the capital N in modify_nickName while the stored path is all lower case.
    atlas.put("/user/modify_nickName", RouteMeta.build(RouteType.ACTIVITY, UpdateNameActivity.class, "/user/modify_nickname", "user", null, -1, -2147483648));
    // content is the only signature extra, with code 8.
    atlas.put("/user/signature", RouteMeta.build(RouteType.ACTIVITY, UserSignatureActivity.class, "/user/signature", "user", new HashMap<String, Integer>() {{put("content", 8); }}, -1, -2147483648));
  }
}
