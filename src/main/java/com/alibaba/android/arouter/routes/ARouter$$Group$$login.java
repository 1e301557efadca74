/*
 * Registers five routes in the "login" group, four activities and one fragment. The keys are in
 * mixed case, while the path inside each RouteMeta is in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.usermodule.login.BanAccountActivity;
import com.melnoria.app.businessmodule.usermodule.login.ForgetPwdFragment;
import com.melnoria.app.businessmodule.usermodule.login.index.CodeLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.PwdLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.SetNewPwdActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/BanAccountActivity", RouteMeta.build(RouteType.ACTIVITY, BanAccountActivity.class, "/login/banaccountactivity", "login", new HashMap<String, Integer>() {{put("content", 8); }}, -1, Integer.MIN_VALUE));
    // Extras are declared per route: the code-login route lists three, "phone", "intentSource" and
    // "from", all with code 8.
    atlas.put("/login/CodeLoginActivity", RouteMeta.build(RouteType.ACTIVITY, CodeLoginActivity.class, "/login/codeloginactivity", "login", new HashMap<String, Integer>() {{put("phone", 8); put("intentSource", 8); put("from", 8); }}, -1, Integer.MIN_VALUE));
    // This is the only route here built with RouteType.FRAGMENT, so it describes a fragment class
    // rather than an activity to start, and it declares no extras.
    atlas.put("/login/ForgetPwdFragment", RouteMeta.build(RouteType.FRAGMENT, ForgetPwdFragment.class, "/login/forgetpwdfragment", "login", null, -1, Integer.MIN_VALUE));
    // The key names a fragment, but the destination is an activity registered with
    // RouteType.ACTIVITY, and the same holds for the set-new-password entry below.
    atlas.put("/login/PwdLoginFragment", RouteMeta.build(RouteType.ACTIVITY, PwdLoginActivity.class, "/login/pwdloginfragment", "login", new HashMap<String, Integer>() {{put("mobile", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/SetNewPwdFragment", RouteMeta.build(RouteType.ACTIVITY, SetNewPwdActivity.class, "/login/setnewpwdfragment", "login", new HashMap<String, Integer>() {{put("code", 8); put("phone", 8); put("intentSource", 8); }}, -1, Integer.MIN_VALUE));
  }
}
