/*
 * Binds UploadMaterialActivity's views from a root view. The text box, the image grid and the
 * navigation bar are looked up by id into the activity's fields, and the submit button passes the
 * clicked view to onViewClicked. The one-argument constructor takes the window's decor view as the
 * root, so the content view must be set first. unbind nulls those fields and detaches the click
 * listener, and it may run once; a second call throws IllegalStateException.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;

public class UploadMaterialActivity_ViewBinding implements Unbinder {
    private UploadMaterialActivity target;
    private View view7f0906e7;

    @UiThread
    public UploadMaterialActivity_ViewBinding(UploadMaterialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadMaterialActivity_ViewBinding(final UploadMaterialActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view there has another type.
        // The layout must therefore hold all four ids with matching types.
        target.etMaterialContent = Utils.findRequiredViewAsType(source, R.id.et_material_content, "field 'etMaterialContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.achievementBar = Utils.findRequiredViewAsType(source, R.id.achievement_bar, "field 'achievementBar'", FCNavigationBar.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_review, "method 'onViewClicked'");
        view7f0906e7 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass. It
        // adds to the isClickAllowed check in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadMaterialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMaterialContent = null;
        target.mRecyclerView = null;
        target.achievementBar = null;

        // The submit view is kept only so its listener can be removed here.
        view7f0906e7.setOnClickListener(null);
        view7f0906e7 = null;
    }
}
