/*
 * Looks up six views of a MaterialsDetailActivity by resource id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root view it is given. Each lookup
 * throws if the id is missing or the view has the wrong type. The target field records whether the
 * bindings are live, so unbind succeeds only once.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialsDetailActivity_ViewBinding implements Unbinder {
  private MaterialsDetailActivity target;

  @UiThread
  public MaterialsDetailActivity_ViewBinding(MaterialsDetailActivity target) {
    // The lookup starts from the decor view, so the activity's content view must already be set or
    // the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialsDetailActivity_ViewBinding(MaterialsDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvOriginalAmount = Utils.findRequiredViewAsType(source, R.id.tv_original_amount, "field 'tvOriginalAmount'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialsDetailActivity target = this.target;
    // Because target is cleared on the first call, a second unbind finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvDiscountAmount = null;
    target.tvOriginalAmount = null;
    target.mSmartRefreshLayout = null;
  }
}
