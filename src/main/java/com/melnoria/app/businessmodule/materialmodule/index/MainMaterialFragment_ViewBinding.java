/*
 * Binds the fragment's view fields to views found in a source layout, and clears them again. The
 * constructor looks up each id under source and assigns the cast view to the matching field on the
 * target. unbind sets the same fields back to null so the fragment stops holding those views. The
 * constructor must run on the UI thread before the fields are used, and unbind may run only once
 * per binding.
 */
package com.melnoria.app.businessmodule.materialmodule.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainMaterialFragment_ViewBinding implements Unbinder {
  private MainMaterialFragment target;

  @UiThread
  public MainMaterialFragment_ViewBinding(MainMaterialFragment target, View source) {
    // The target is kept so that unbind can reach the same fragment, and its null state doubles as
    // the already-unbound flag.
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view is not of the given
    // class, the lookup throws, and the description string names the field in the message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.materialTitleBar = Utils.findRequiredViewAsType(source, R.id.material_titlebar, "field 'materialTitleBar'", FrameLayout.class);
    target.materialBg = Utils.findRequiredViewAsType(source, R.id.material_bg, "field 'materialBg'", ImageView.class);
    target.materialHeadLayout = Utils.findRequiredViewAsType(source, R.id.material_head_layout, "field 'materialHeadLayout'", LinearLayout.class);
    target.materialToolRecycler = Utils.findRequiredViewAsType(source, R.id.material_tool_recycler, "field 'materialToolRecycler'", RecyclerView.class);
    target.materialRecommendRecycler = Utils.findRequiredViewAsType(source, R.id.material_recommend_recycler, "field 'materialRecommendRecycler'", RecyclerView.class);
    target.materialScroll = Utils.findRequiredViewAsType(source, R.id.material_scroll, "field 'materialScroll'", NestedScrollView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPopularRecommendation = Utils.findRequiredViewAsType(source, R.id.tv_popular_recommendation, "field 'tvPopularRecommendation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMaterialFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.materialTitleBar = null;
    target.materialBg = null;
    target.materialHeadLayout = null;
    target.materialToolRecycler = null;
    target.materialRecommendRecycler = null;
    target.materialScroll = null;
    target.tv_title_name = null;
    target.banner = null;
    target.tvPopularRecommendation = null;
  }
}
