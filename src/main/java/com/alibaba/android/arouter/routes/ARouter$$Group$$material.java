/*
 * Registers seven routes in the "material" group, one fragment and six activities, keyed either by
 * mixed-case class-style names or by lower-case paths. The preview route carries the largest type
 * map in these groups, with seven declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.activity.CommodityMaterialsActivity;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.activity.MaterialsDetailActivity;
import com.melnoria.app.businessmodule.materialmodule.index.MainMaterialFragment;
import com.melnoria.app.businessmodule.materialmodule.material_classification.activity.MaterialClassificationActivity;
import com.melnoria.app.businessmodule.materialmodule.materiel.activity.ComprehensiveMaterielActivity;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.MaterialDetailActivity;
import com.melnoria.app.businessmodule.materialmodule.preview.PictureMaterialActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$material implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The fragment route declares no extras and is the only FRAGMENT type in this group. Its key
    // is mixed case while the stored path is lower case.
    atlas.put("/material/MainMaterialFragment", RouteMeta.build(RouteType.FRAGMENT, MainMaterialFragment.class, "/material/mainmaterialfragment", "material", null, -1, Integer.MIN_VALUE));
    // The seven extras use three codes: "data_position", "point_y", "point_x" and "position" use
    // 3, "product_id" and "material_id" use 8, and "urlList" alone uses 9. So the router records
    // three different kinds of value for this screen.
    atlas.put("/material/PictureMaterialActivity", RouteMeta.build(RouteType.ACTIVITY, PictureMaterialActivity.class, "/material/picturematerialactivity", "material", new HashMap<String, Integer>() {{put("data_position", 3); put("point_y", 3); put("point_x", 3); put("product_id", 8); put("urlList", 9); put("material_id", 8); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/material/category", RouteMeta.build(RouteType.ACTIVITY, MaterialClassificationActivity.class, "/material/category", "material", new HashMap<String, Integer>() {{put("type_name", 8); put("module_id", 8); }}, -1, Integer.MIN_VALUE));
    // The two detail routes use different key names for their single code-8 extra:
    // "/material/detail" uses "id", while "/material/material_detail" uses "product_id".
    atlas.put("/material/detail", RouteMeta.build(RouteType.ACTIVITY, MaterialDetailActivity.class, "/material/detail", "material", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/material/material_detail", RouteMeta.build(RouteType.ACTIVITY, MaterialsDetailActivity.class, "/material/material_detail", "material", new HashMap<String, Integer>() {{put("product_id", 8); }}, -1, Integer.MIN_VALUE));
    // The two list routes declare no extras and pass null.
    atlas.put("/material/materiel_list", RouteMeta.build(RouteType.ACTIVITY, ComprehensiveMaterielActivity.class, "/material/materiel_list", "material", null, -1, Integer.MIN_VALUE));
    atlas.put("/material/product/list", RouteMeta.build(RouteType.ACTIVITY, CommodityMaterialsActivity.class, "/material/product/list", "material", null, -1, Integer.MIN_VALUE));
  }
}
