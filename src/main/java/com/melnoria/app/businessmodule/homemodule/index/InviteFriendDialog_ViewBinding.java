/*
 * Binds an InviteFriendDialog's views into its fields and routes clicks on four of them to the
 * dialog's single onClick handler. The constructor must run on the UI thread and looks up each
 * view under a source view. A lookup whose view is missing fails at once, so binding never leaves
 * a field half set. unbind reverses the work: it clears the dialog's fields, detaches every click
 * listener, and may be called only once per binding.
 */
package com.melnoria.app.businessmodule.homemodule.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class InviteFriendDialog_ViewBinding implements Unbinder {
    /**
     * Keeps the dialog so unbind can clear its fields; it becomes null after unbind, which is how
     * a second unbind is detected.
     */
    private InviteFriendDialog target;

    /**
     * The clickable views are kept separately from the dialog's fields so unbind can remove their
     * listeners, including the cancel view, which has no field on the dialog.
     */
    private View view2131296583;
    private View view2131296580;
    private View view2131296582;
    private View view2131296579;

    @UiThread
    public InviteFriendDialog_ViewBinding(InviteFriendDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content must already be
        // set before this constructor runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendDialog_ViewBinding(final InviteFriendDialog target, View source) {
        this.target = target;

        View view;
        target.inviteAvatar = Utils.findRequiredViewAsType(source, R.id.dialog_invite_avatar, "field 'inviteAvatar'", ImageView.class);
        target.inviteName = Utils.findRequiredViewAsType(source, R.id.dialog_invite_name, "field 'inviteName'", TextView.class);
        target.inviteQr = Utils.findRequiredViewAsType(source, R.id.dialog_invite_qr, "field 'inviteQr'", ImageView.class);
        target.inviteCode = Utils.findRequiredViewAsType(source, R.id.dialog_invite_code, "field 'inviteCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_invite_friends, "field 'inviteFriends' and method 'onClick'");
        target.inviteFriends = view;
        view2131296583 = view;
        // The debouncing listener ensures a rapid double tap runs onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same onClick, so the dialog must tell them apart by
                // the clicked view it receives.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_invite_circle, "field 'inviteCircle' and method 'onClick'");
        target.inviteCircle = view;
        view2131296580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_invite_download, "field 'inviteDownload' and method 'onClick'");
        target.inviteDownload = view;
        view2131296582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.inviteLayout = Utils.findRequiredViewAsType(source, R.id.dialog_invite_layout, "field 'inviteLayout'", LinearLayout.class);
        // The cancel view is looked up only to attach a click listener; nothing on the dialog
        // keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.dialog_invite_cancel, "method 'onClick'");
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendDialog target = this.target;
        // A second call finds target already null and throws, rather than dereferencing the
        // cleared view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that even if a later step throws, this binding counts as
        // unbound.
        this.target = null;

        target.inviteAvatar = null;
        target.inviteName = null;
        target.inviteQr = null;
        target.inviteCode = null;
        target.inviteFriends = null;
        target.inviteCircle = null;
        target.inviteDownload = null;
        target.inviteLayout = null;

        // Removing each listener drops the anonymous class's reference to the dialog, so a view
        // that outlives the dialog does not keep it in memory.
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296582.setOnClickListener(null);
        view2131296582 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
    }
}
