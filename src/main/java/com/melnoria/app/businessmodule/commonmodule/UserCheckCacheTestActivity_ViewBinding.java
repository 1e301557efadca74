/*
 * Assigns mRecyclerView from user_list_view under the source view, which is the window's decor
 * view when the one-argument constructor is used, and nulls it again on unbind. unbind works once;
 * a second call throws IllegalStateException.
 */
package com.melnoria.app.businessmodule.commonmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class UserCheckCacheTestActivity_ViewBinding implements Unbinder {
    private UserCheckCacheTestActivity target;

    @UiThread
    public UserCheckCacheTestActivity_ViewBinding(UserCheckCacheTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCheckCacheTestActivity_ViewBinding(UserCheckCacheTestActivity target, View source) {
        this.target = target;

        // Throws if user_list_view is absent or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_list_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCheckCacheTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
