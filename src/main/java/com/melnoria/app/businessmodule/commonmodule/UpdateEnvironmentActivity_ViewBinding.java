/*
 * Connects UpdateEnvironmentActivity's bound fields and its onClick handler to views found under a
 * source view, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as the source. Each clickable id gets a DebouncingOnClickListener that forwards to
 * target.onClick. Each clickable view is also kept in a private field, so unbind can detach its
 * listener even when the activity has no field for it. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.melnoria.app.businessmodule.commonmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.melnoria.app.widget.TitlebarView;

public class UpdateEnvironmentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which also serves as the "already
     * cleared" marker.
     */
    private UpdateEnvironmentActivity target;

    @UiThread
    public UpdateEnvironmentActivity_ViewBinding(UpdateEnvironmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateEnvironmentActivity_ViewBinding(UpdateEnvironmentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type;
        // the string describes the binding in that error.
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
        View view;
        // The publish, release and dev layouts are both activity fields and click sources, so each
        // is stored twice: in the target and in a private reference for unbind.
        view = Utils.findRequiredView(source, R.id.publish_layout, "field 'publish_layout' and method 'onClick'");
        target.publish_layout = view;
        publishLayoutView = view;
        // The debouncing listener guards against rapid repeated clicks, so a double tap does not
        // run onClick twice, for example starting two environment switches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_layout, "field 'release_layout' and method 'onClick'");
        target.release_layout = view;
        releaseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dev_layout, "field 'dev_layout' and method 'onClick'");
        target.dev_layout = view;
        devLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etApiUrl = Utils.findRequiredViewAsType(source, R.id.et_api_url, "field 'etApiUrl'", EditText.class);
        target.etSApiUrl = Utils.findRequiredViewAsType(source, R.id.et_sapi_url, "field 'etSApiUrl'", EditText.class);
        target.etRApiUrl = Utils.findRequiredViewAsType(source, R.id.et_rapi_url, "field 'etRApiUrl'", EditText.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.et_uid = Utils.findRequiredViewAsType(source, R.id.et_uid, "field 'et_uid'", EditText.class);
        target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
        target.et_h5_url = Utils.findRequiredViewAsType(source, R.id.et_h5_url, "field 'et_h5_url'", EditText.class);
        target.et_detail_id = Utils.findRequiredViewAsType(source, R.id.et_detail_id, "field 'et_detail_id'", EditText.class);
        // tv_submit, debug_layout and the three submit buttons have no activity field; only the
        // private reference keeps them for unbind.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.debug_layout, "method 'onClick'");
        debugLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_uid, "method 'onClick'");
        submitUidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_h5, "method 'onClick'");
        submitH5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_details, "method 'onClick'");
        submitDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateEnvironmentActivity target = this.target;
        // Stops a second unbind from working on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so any later call fails the check above.
        this.target = null;

        // Drops the activity's references to its views.
        target.title_view = null;
        target.publish_layout = null;
        target.release_layout = null;
        target.dev_layout = null;
        target.etApiUrl = null;
        target.etSApiUrl = null;
        target.etRApiUrl = null;
        target.etUserName = null;
        target.et_uid = null;
        target.et_invite_code = null;
        target.et_h5_url = null;
        target.et_detail_id = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // listener that points at the activity.
        publishLayoutView.setOnClickListener(null);
        publishLayoutView = null;
        releaseLayoutView.setOnClickListener(null);
        releaseLayoutView = null;
        devLayoutView.setOnClickListener(null);
        devLayoutView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        debugLayoutView.setOnClickListener(null);
        debugLayoutView = null;
        submitUidView.setOnClickListener(null);
        submitUidView = null;
        submitH5View.setOnClickListener(null);
        submitH5View = null;
        submitDetailsView.setOnClickListener(null);
        submitDetailsView = null;
    }

    /**
     * Set once in the constructor, and each is detached and nulled in unbind.
     */
    private View publishLayoutView;
    private View releaseLayoutView;
    private View devLayoutView;
    private View submitView;
    private View debugLayoutView;
    private View submitUidView;
    private View submitH5View;
    private View submitDetailsView;
}
