/*
 * A centred, full-width dialog that shows one inviter's avatar and nickname, plus an optional
 * notice, and offers cancel or confirm. setData fills the notice from the login reply, and
 * refreshData fills the inviter and remembers its invite code. refreshInviteInfo shows the dialog
 * and then fills both. The views exist only after onCreate, which runs on the first show(), so
 * every setter needs the dialog shown before it is called. Clicks go to the OnChooseListener given
 * to the constructor.
 */
package com.melnoria.app.businessmodule.usermodule.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Asks the user to confirm the inviter found by the typed code; confirm hands back that
 * inviter's code. Fill it only after show(), which creates the views.
 */
public class InviteUserDialog extends Dialog implements View.OnClickListener {
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvNotice;

    private OnChooseListener onChooseListener;
    /**
     * Starts as "", so confirming before refreshData has filled it passes "" to the listener.
     */
    private String inviteCode = "";

    public InviteUserDialog(@NonNull Context context, OnChooseListener onChooseListener) {
        super(context, R.style.MyDialog);
        this.onChooseListener = onChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_user);
        // An outside tap does not dismiss, so the dialog only closes through the listener's
        // handling of cancel or confirm.
        setCanceledOnTouchOutside(false);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvNotice = findViewById(R.id.tv_notice);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is set to the full screen width on every start, and the transparent background
        // lets the layout's own shape show.
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Shows the hint the login reply gave for the invite step, if any.
     */
    public void setData(LoginSuccessData data) {
        // A missing reply or a missing popup object gives a null hint, and showNotice then hides
        // the notice.
        String hint = data != null && data.getInviter_code_select_pop() != null ? data.getInviter_code_select_pop().toastInfo : null;
        showNotice(hint);
    }

    public void refreshData(InviteInfoData data) {
        // A null data keeps the previous inviter and code on screen.
        if (data == null) {
            return;
        }
        inviteCode = data.getInvite_code();
        // Loads the image as a circle with a zero-width border.
        ViewTransformUtil.glideImageView(getContext(), data.getImage(), ivHead, new CropCircleWithBorderTransformation(0, 0x00FFFFFF), R.mipmap.flower_avatar_default);
        tvName.setText(data.getNick_name());
    }

    /**
     * A bind that came back with a reward offer: shows that inviter and the server's notice again,
     * for the user to confirm the offer.
     */
    public void refreshInviteInfo(InviteInfoData data, String notice) {
        // show() comes first so that onCreate has created the views before refreshData and
        // showNotice use them.
        show();
        refreshData(data);
        showNotice(notice);
    }

    private void showNotice(String notice) {
        tvNotice.setText(notice);
        // Both null and "" hide the notice, so an absent hint leaves no gap.
        tvNotice.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            onChooseListener.cancel();
        } else if (view.getId() == R.id.tv_confirm) {
            onChooseListener.confirm(inviteCode);
        }
    }

    public interface OnChooseListener {
        void cancel();

        void confirm(String inviteCode);
    }
}
