/*
 * Binds SquareMaterialActivity's views from a root view. The refresh layout and the recycler view
 * are looked up by id into the activity's fields, and the upload-material icon gets a debounced
 * click listener that passes the clicked view to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content must already be
 * set. unbind clears all of this and may run only once; a second call throws
 * IllegalStateException.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareMaterialActivity_ViewBinding implements Unbinder {
    private SquareMaterialActivity target;

    private View view7f0902d6;

    @UiThread
    public SquareMaterialActivity_ViewBinding(SquareMaterialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SquareMaterialActivity_ViewBinding(final SquareMaterialActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the layout lacks the id or holds another view type
        // there, so the layout and these fields must match.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_material, "method 'onViewClicked'");
        view7f0902d6 = view;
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
        SquareMaterialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // The icon view is kept only so its listener can be removed here.
        view7f0902d6.setOnClickListener(null);
        view7f0902d6 = null;
    }
}
