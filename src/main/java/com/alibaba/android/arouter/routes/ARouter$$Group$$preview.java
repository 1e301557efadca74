/*
 * Registers the single preview route, which maps /preview/area to its activity and declares two
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.materialmodule.materiel.activity.PreviewAreaActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$preview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // name and url share type code 8; the double-brace map is an anonymous HashMap subclass filled
    // in its instance initializer.
    atlas.put("/preview/area", RouteMeta.build(RouteType.ACTIVITY, PreviewAreaActivity.class, "/preview/area", "preview", new HashMap<String, Integer>() {{put("name", 8); put("url", 8); }}, -1, -2147483648));
  }
}
