/*
 * Connects PictureMaterialActivity to its layout. The constructor looks up the root, pager, title
 * and header views into the activity's fields, and routes clicks on the back, download and
 * download-all views to onViewClicked. unbind reverses this by clearing the fields and listeners,
 * and it can run only once.
 */
package com.melnoria.app.businessmodule.materialmodule.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.preview.view.MyViewPager;

public class PictureMaterialActivity_ViewBinding implements Unbinder {
    private PictureMaterialActivity target;

    private View viewRlBack;
    private View viewIvDownload;
    private View viewTvDownloadAll;

    @UiThread
    public PictureMaterialActivity_ViewBinding(PictureMaterialActivity target) {
        // This form binds against the window's decor view, so lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureMaterialActivity_ViewBinding(PictureMaterialActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, and the quoted text names the field or
        // method in that error.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MyViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        viewRlBack = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that comes straight after one it has just
        // handled, so one tap cannot run onViewClicked twice.
        viewRlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewIvDownload = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
        viewIvDownload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewTvDownloadAll = Utils.findRequiredView(source, R.id.tv_download_all, "method 'onViewClicked'");
        viewTvDownloadAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureMaterialActivity target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.mViewPager = null;
        target.tvTitle = null;
        target.rlHead = null;

        // The listeners are removed so the views no longer hold the activity through them.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewIvDownload.setOnClickListener(null);
        viewIvDownload = null;
        viewTvDownloadAll.setOnClickListener(null);
        viewTvDownloadAll = null;
    }
}
