/*
 * Registers one route, "/dealer/message/index", whose three-segment path still files under the
 * "dealer" group named by its first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.minemodule.notice.activity.MessageCenterActivity;

import java.util.Map;

public class ARouter$$Group$$dealer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so the type map is null.
    atlas.put("/dealer/message/index", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/dealer/message/index", "dealer", null, -1, Integer.MIN_VALUE));
  }
}
