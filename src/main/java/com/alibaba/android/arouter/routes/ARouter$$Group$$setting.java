/*
 * Registers the single setting route, /setting/real_name_auth, with no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.settingmodule.auth.UploadIDsActivity;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry in these files ends with the same two values, -1 and -2147483648, which equals
    // Integer.MIN_VALUE.
    atlas.put("/setting/real_name_auth", RouteMeta.build(RouteType.ACTIVITY, UploadIDsActivity.class, "/setting/real_name_auth", "setting", null, -1, -2147483648));
  }
}
