/*
 * Shows a bottom dialog that shares one training's share_info to WeChat as a web page link, either
 * to a chat or to the moments timeline. The two share buttons first pass an installed-app check.
 * Each share method then builds optional thumbnail bytes on a new thread and posts back to the
 * main looper to assemble and send the request. The share URL goes through
 * StringsUtils.urlAddParameters with the dialog's map before sending. Tapping share_pic_rl
 * dismisses the dialog.
 */
package com.melnoria.app.businessmodule.coursemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.Tools;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.coursemodule.training.bean.TrainingBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class ShareTrainingDialog extends Dialog {

    private Context mContext;
    /**
     * Query parameters merged into the share URL by urlAddParameters in both share paths.
     */
    private Map<String, String> map;
    /**
     * Supplies the URL, title, description and image for sharing; getShare_info() is dereferenced
     * directly in both share paths, so the bean must carry share info.
     */
    private TrainingBean mBean;

    public ShareTrainingDialog(@NonNull Context context, TrainingBean bean) {
        super(context, R.style.MyDialog);
        mContext = context;
        mBean = bean;
        map = new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_training);
        ButterKnife.bind(this);
        // Lets a tap outside the window close the dialog, as well as the share_pic_rl click.
        setCanceledOnTouchOutside(true);
    }

    /**
     * One handler serves all three bound views and picks the action by view id; the two share ids
     * proceed only when Tools.isAppAvilible reports the com.tencent.mm package, otherwise a
     * please-install toast is shown.
     */
    @OnClick({R.id.share_pic_rl, R.id.ll_wx, R.id.ll_pyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_pic_rl:
                dismiss();
                break;
            case R.id.ll_wx:
                if (Tools.isAppAvilible(mContext, "com.tencent.mm")) {
                    shareToWx();
                }else{
                    ToastUtil.showToast(mContext.getString(R.string.please_install_wechat));
                }
                break;
            case R.id.ll_pyq:
                if (Tools.isAppAvilible(mContext, "com.tencent.mm")) {
                    shareToPyq();
                }else{
                    ToastUtil.showToast(mContext.getString(R.string.please_install_wechat));
                }
                break;
        }
    }

    /**
     * 分享到微信好友
     */
    private void shareToWx() {
        // Nothing is shared when the share URL is null or empty, since TextUtils.isEmpty treats
        // both as empty; the click then does nothing.
        if (!TextUtils.isEmpty(mBean.getShare_info().getUrl())){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] finalImgByte = null;
                    // The thumbnail bytes stay null when the image URL is empty or getSharePic
                    // returns null, and the message is then sent without thumbData.
                    if(!TextUtils.isEmpty(mBean.getShare_info().getImage())){
                        Bitmap bmpTemp = Utils.getSharePic(mBean.getShare_info().getImage());
                        if (bmpTemp != null) {
                            finalImgByte = Utils.bmpToByteArray(bmpTemp, 32);
                        } else {
                            finalImgByte = null;
                        }
                    }
                    final byte[] finalImgByte1 = finalImgByte;
                    // The request is built and sent in a runnable posted to the main looper, so
                    // the SDK call runs on the UI thread after the image work on the new thread
                    // has finished.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            WXWebpageObject webPage = new WXWebpageObject();
                            webPage.webpageUrl = StringsUtils.urlAddParameters(mBean.getShare_info().getUrl(), map);

                            WXMediaMessage msg = new WXMediaMessage(webPage);
                            msg.title = mBean.getShare_info().getTitle();
                            msg.description = mBean.getShare_info().getDesc();
                            if (finalImgByte1 != null){
                                msg.thumbData = finalImgByte1;
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // WXSceneSession sends to a single chat; shareToPyq differs from this
                            // method only in using WXSceneTimeline.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                            api.sendReq(req);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToPyq() {
        if (!TextUtils.isEmpty(mBean.getShare_info().getUrl())){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] finalImgByte = null;
                    if(!TextUtils.isEmpty(mBean.getShare_info().getImage())){
                        Bitmap bmpTemp = Utils.getSharePic(mBean.getShare_info().getImage());
                        if (bmpTemp != null) {
                            finalImgByte = Utils.bmpToByteArray(bmpTemp, 32);
                        } else {
                            finalImgByte = null;
                        }
                    }
                    final byte[] finalImgByte1 = finalImgByte;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            WXWebpageObject webPage = new WXWebpageObject();
                            webPage.webpageUrl = StringsUtils.urlAddParameters(mBean.getShare_info().getUrl(), map);

                            WXMediaMessage msg = new WXMediaMessage(webPage);
                            msg.title = mBean.getShare_info().getTitle();
                            msg.description = mBean.getShare_info().getDesc();
                            if (finalImgByte1 != null){
                                msg.thumbData = finalImgByte1;
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // The timeline scene posts to moments instead of a chat; every other
                            // step matches shareToWx.
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                            api.sendReq(req);
                        }
                    });
                }
            }).start();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Window styling is applied on each start: anchored at the bottom, full screen width, a
        // transparent background so the layout's own shape shows, and the bottomShow animation.
        // The width change takes effect only because the modified attributes are written back with
        // setAttributes.
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(wlp);
    }

}
