/*
 * Shows a centered dialog with an inviter's avatar and nickname, offering cancel or confirm.
 * Confirm hands the stored invite code to the listener. ButterKnife binds the views in onCreate,
 * so refreshData and refreshInviteInfo only work once the dialog has been created; before that
 * ivHead and tvName are null. onStart stretches the window to the screen width and clears its
 * background so the layout's own shape shows.
 */
package com.melnoria.app.businessmodule.minemodule.dialog;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.App;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.widget.CircleTransform;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class ChangeInviteDialog extends Dialog {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    private OnChooseListener onChooseListener;
    /**
     * Only refreshInviteInfo sets this; refreshData leaves it unchanged, so confirm after only
     * refreshData passes the initial value.
     */
    private String inviteCode="";
    /**
     * Kept for the toast in refreshInviteInfo.
     */
    private Context context;

    public ChangeInviteDialog(@NonNull Context context,OnChooseListener onChooseListener) {
        super(context, R.style.MyDialog);
        this.onChooseListener = onChooseListener;
        this.context=context;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_invite);
        // Must follow setContentView, since binding looks views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width; the height keeps whatever the window attributes already hold.
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Updates only the avatar and name, not the invite code; data must be non-null.
     */
    public void refreshData(InviteInfoData data) {
        // A border width of 0 with a fully transparent color leaves just a circular crop;
        // flower_placeholder shows while loading.
        ViewTransformUtil.glideImageView(getContext(), data.getImage(), ivHead, new CropCircleWithBorderTransformation(0, 0x00FFFFFF), R.mipmap.flower_placeholder);
        tvName.setText(data.getNick_name());
    }

    public void refreshInviteInfo(InviteInfoData data){
        // On null the user sees a long toast and the dialog closes, so the listener is never
        // called.
        if (data == null) {
            Toast toast = Toast.makeText(context, "网络异常", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            dismiss();
            return;
        }
        inviteCode= data.getInvite_code();
        // TextUtils.isEmpty is true for null or "", so a missing URL skips loading and ivHead
        // keeps its previous image.
        if (!TextUtils.isEmpty(data.getImage())) {
            // Picasso shows flower_avatar_default both while loading and on error.
            App.picasso.load(data.getImage()).transform((new CircleTransform())).error(R.mipmap.flower_avatar_default).placeholder(R.mipmap.flower_avatar_default).into(ivHead);
        }
        if (!TextUtils.isEmpty(data.getImage())) {
            ViewTransformUtil.glideImageView(getContext(), data.getImage(), ivHead, new CropCircleWithBorderTransformation(0, 0x00FFFFFF), R.mipmap.flower_placeholder);
        }

        // Called whether or not an image was present.
        tvName.setText(data.getNick_name());
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the dialog before telling the listener.
                dismiss();
                onChooseListener.cancel();
                break;
            case R.id.tv_confirm:
                // Confirm does not dismiss, so the listener must close the dialog if needed; the
                // listener must be non-null for either button.
                onChooseListener.confirm(inviteCode);
                break;
            default:
                break;
        }
    }

    public interface OnChooseListener {
        void cancel();

        void confirm(String inviteCode);
    }
}
