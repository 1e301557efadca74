/*
 * Registers the single upload route, /upload/materiel, with two declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.UploadMaterialActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$upload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // data carries code 9 and id code 8; each loadInto call builds a new map and RouteMeta and
    // puts it under the same key, replacing any earlier value there.
    atlas.put("/upload/materiel", RouteMeta.build(RouteType.ACTIVITY, UploadMaterialActivity.class, "/upload/materiel", "upload", new HashMap<String, Integer>() {{put("data", 9); put("id", 8); }}, -1, -2147483648));
  }
}
