/*
 * Shows a full-screen invite card: a QR image decoded from the Base64 part of url, the inviter's
 * avatar, name and invite code. The user can save the card to the gallery or share it to a WeChat
 * chat or timeline. Both actions render inviteLayout into a bitmap through getBitmap. They require
 * WRITE_EXTERNAL_STORAGE, which is asked for through RxPermissions after a PermissionDialog
 * explains why. Share results come back as EventBus events; the dialog registers in show and
 * unregisters in dismiss, so results are handled only while it is showing.
 */
package com.melnoria.app.businessmodule.homemodule.index;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.UIUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.managerlibrary.Tools;
import com.dralabex.managerlibrary.weixin.WeiXinManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendFailedEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.melnoria.app.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views come from ButterKnife binding in onCreate. The click ids must match the
 * dialog_invite_friends layout.
 */
public class InviteFriendDialog extends Dialog {

    @BindView(R.id.dialog_invite_layout)
    LinearLayout inviteLayout;
    @BindView(R.id.dialog_invite_qr)
    ImageView inviteQr;
    @BindView(R.id.dialog_invite_avatar)
    ImageView inviteAvatar;
    @BindView(R.id.dialog_invite_name)
    TextView inviteName;
    @BindView(R.id.dialog_invite_code)
    TextView inviteCode;
    @BindView(R.id.dialog_invite_circle)
    View inviteCircle;
    @BindView(R.id.dialog_invite_friends)
    View inviteFriends;
    @BindView(R.id.dialog_invite_download)
    View inviteDownload;

    /**
     * Expected as two comma-separated parts with the Base64 image data after the first comma; only
     * the second part is used.
     */
    private String url;
    private String name;
    private String avatar;
    private String invite_code;
    private Context context;

    private RxPermissions rxPermissions;

    /**
     * Takes an Activity rather than any Context because RxPermissions is built from it here, so
     * permission requests and their results go through that activity.
     */
    public InviteFriendDialog(@NonNull Activity context, String url, String name, String avatar, String invite_code) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.url = url;
        this.name = name;
        this.avatar = avatar;
        this.invite_code = invite_code;
        rxPermissions = new RxPermissions(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_invite_friends);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the dialog's
        // content view.
        ButterKnife.bind(this);

        //解析图片
        String[] urls = url.split(",");
        byte[] decode = Base64.decode(urls[1], Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, so the QR view then shows
        // nothing.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        inviteQr.setImageBitmap(bitmap);

        // The avatar gets a circle crop with a zero-width transparent border, then a center crop.
        // The mipmap is shown when the avatar cannot be loaded.
        ViewTransformUtil.glideImageView(context, avatar, inviteAvatar,
                new Transformation[]{new CropCircleWithBorderTransformation(0, context.getResources().getColor(R.color.transparent)),
                        new CenterCrop()}, R.mipmap.flower_avatar_default);
        inviteName.setText(name);
        inviteCode.setText(invite_code);

    }

    @OnClick({R.id.dialog_invite_download, R.id.dialog_invite_friends,
            R.id.dialog_invite_circle, R.id.dialog_invite_cancel})
    void onClick(View view) {

        switch (view.getId()) {
            // Both share buttons first check that the WeChat package is installed. true selects a
            // chat session and false the timeline, as mapped in wxSharePic.
            case R.id.dialog_invite_friends:
                if (Tools.isAppAvilible(context, "com.tencent.mm"))
                    share(true);
                else
                    ToastUtil.showToast(context.getString(R.string.please_install_wechat));
                break;
            case R.id.dialog_invite_circle:
                if (Tools.isAppAvilible(context, "com.tencent.mm"))
                    share(false);
                else
                    ToastUtil.showToast(context.getString(R.string.please_install_wechat));
                break;
            case R.id.dialog_invite_download:
                // Saving needs storage permission. Without it, the explanation dialog comes first,
                // and its confirm action starts the system request.
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    new PermissionDialog(context, context.getString(R.string.open_photo_album_permission), context.getString(R.string.please_allow_permission), R.mipmap.bg_permission, () -> requestPermissions()).show();
                else
                    savePic();
                break;
            case R.id.dialog_invite_cancel:
                dismiss();
                break;

        }

    }

    /**
     * Same permission gate as saving, but the follow-up path passes isFriend through so the chosen
     * target survives the permission round trip.
     */
    private void share(boolean isFriend) {
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionDialog(context, context.getString(R.string.open_photo_album_permission), context.getString(R.string.please_allow_permission), R.mipmap.bg_permission,
                    () -> requestPermissions(isFriend)).show();
        } else {
            savePic(isFriend);
        }
    }

    /**
     * requestEach emits one result for the single permission. If granted, the card is saved. If
     * denied with "don't ask again", the user is told the picture can't be saved. If denied while
     * a rationale may still be shown, nothing is said. The dialog is dismissed in every case.
     */
    private void requestPermissions() {

        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        savePic();
                    } else if (!permission.shouldShowRequestPermissionRationale) {

                        ToastUtil.showToast(context.getString(R.string.unable_to_save_picture));
                    }

                    dismiss();

                });

    }

    /**
     * Unlike the save variant, this does not dismiss. The dialog stays open until a WeChat result
     * event arrives and its handler dismisses it.
     */
    private void requestPermissions(boolean isFriend) {

        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        savePic(isFriend);
                    } else if (!permission.shouldShowRequestPermissionRationale) {

                        Toast.makeText(context, context.getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
                    }

                });

    }

    private void savePic() {

        // The card is captured from the laid-out view, so this only works while the dialog is
        // showing and inviteLayout has a non-zero size.
        Bitmap bitmap = getBitmap();
        if (bitmap == null) return;
        // An empty path from getSaveImagePath is treated as a failed save. Either way the bitmap
        // is recycled afterwards, because it is used only once.
        String imagePath = UIUtils.getSaveImagePath(context, bitmap);
        if (TextUtils.isEmpty(imagePath))
            ToastUtil.showToast(context.getString(R.string.save_fail));
        else
            ToastUtil.showToast(context.getString(R.string.save_succeed));

        bitmap.recycle();
        dismiss();

    }

    private void savePic(boolean isFriend) {

        Bitmap bitmap = getBitmap();
        if (bitmap == null) return;
        String imagePath = UIUtils.getSaveImagePath(context, bitmap);

        // When the installed WeChat passes the version check and the device runs Android N or
        // later, the file path is replaced by what getFileUri returns for that file. Otherwise the
        // plain path is used.
        boolean available = WeiXinManager.checkVersionValid(context);
        boolean android7 = WeiXinManager.checkAndroidNotBelowN();

        if (available && android7) {
            imagePath = WeiXinManager.getFileUri(context, new File(imagePath));
        }

        if (TextUtils.isEmpty(imagePath))
            Toast.makeText(context, context.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
        else
            wxSharePic("he" + System.currentTimeMillis(), isFriend, bitmap, imagePath);

        bitmap.recycle();

    }

    /**
     * With a non-blank path, WeChat reads the image from that path; otherwise the image object is
     * built from the bitmap itself. The thumbnail is always a 200 by 200 copy, so a 720 by 1280
     * card is squeezed to a square.
     */
    private void wxSharePic(String transactionPrefix, boolean isFriend, Bitmap bitmap, String filePath) {
        WXImageObject imgObj = null;
        if (!StringUtil.isBlank(filePath)) {
            imgObj = new WXImageObject();
            imgObj.imagePath = filePath;
        } else {
            imgObj = new WXImageObject(bitmap);
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        msg.thumbData = Utils.bmpToByteArray(bmp, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionPrefix + Long.toString(System.currentTimeMillis());
        req.message = msg;
        // A chat session when isFriend is true, the timeline when false, matching the two buttons
        // in onClick.
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    /**
     * Uses the layout's current size, so it must run after layout. Bitmap.createBitmap throws if
     * the width or height is 0. A ColorDrawable background is painted first as a solid fill; any
     * other background relies on inviteLayout.draw alone.
     */
    public Bitmap getBitmap() {
        int h = inviteLayout.getHeight();
        int w = inviteLayout.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);

        //把view中的内容绘制在画布上
        Drawable bgDrawable = inviteLayout.getBackground();
        if (bgDrawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
            int color = colorDrawable.getColor();
            canvas.drawColor(color);
        }

        inviteLayout.draw(canvas);
        return bitmap;
    }

    /**
     * Delivered on the main thread because each handler shows a Toast and dismisses the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendSuccess(WXSendSuccessEvent event) {
        Toast.makeText(context, context.getString(R.string.share_succeed), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendCancel(WXSendCancelEvent event) {
        Toast.makeText(context, context.getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendFailed(WXSendFailedEvent event) {
        Toast.makeText(context, context.getString(R.string.share_fail), Toast.LENGTH_LONG).show();
        dismiss();
    }

    /**
     * Registers before showing so that a share result posted while the dialog is opening is not
     * missed.
     */
    @Override
    public void show() {
        EventBusManager.register(this);
        super.show();
    }

    /**
     * Every path that closes the dialog, including the three result handlers, goes through here,
     * so the subscription ends with the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBusManager.unRegister(this);
    }

    /**
     * Runs each time the dialog starts. It stretches the window to fill the screen, anchors it to
     * the bottom and sets a dimmed background color, overriding the style's window attributes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.black_99);
        window.setAttributes(layoutParams);
    }
}
