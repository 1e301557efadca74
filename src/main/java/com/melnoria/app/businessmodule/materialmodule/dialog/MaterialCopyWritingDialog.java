/*
 * A bottom dialog, the full screen width and opening with the bottomShow animation, offering three
 * action rows. ButterKnife routes taps on ll_share_wechat, ll_share_moment and ll_save_album to
 * onViewClicked. onViewClicked calls the listener that the matching setter stored, and a tap on a
 * row with no listener does nothing. The dialog does not dismiss itself on these taps, so each
 * listener decides whether to close it. Tapping outside the dialog closes it.
 */
package com.melnoria.app.businessmodule.materialmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;

public class MaterialCopyWritingDialog extends Dialog {
    Context context;

    public void setOnWeCartOnclickListener(onWeCartClickListener onWeCartClickListener) {
        this.onWeCartClickListener = onWeCartClickListener;
    }

    /**
     * Each listener field holds one callback, and calling its setter again replaces it. Passing
     * null to a setter turns that row's action off.
     */
    private onWeCartClickListener onWeCartClickListener;

    public void setOnMomentClickListener(MaterialCopyWritingDialog.onMomentClickListener onMomentClickListener) {
        this.onMomentClickListener = onMomentClickListener;
    }

    private MaterialCopyWritingDialog.onMomentClickListener onMomentClickListener;

    public void setOnSaveAlbumClickListener(MaterialCopyWritingDialog.onSaveAlbumClickListener onSaveAlbumClickListener) {
        this.onSaveAlbumClickListener = onSaveAlbumClickListener;
    }

    private MaterialCopyWritingDialog.onSaveAlbumClickListener onSaveAlbumClickListener;

    public MaterialCopyWritingDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_material_copy_writing);
        // Binding has to follow setContentView so that the three clickable rows exist when their
        // listeners are attached.
        ButterKnife.bind(this);
        //设置点击外侧部分关闭
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //将Dialog的底部设置为全屏的宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is set in pixels from ScreenUtils.getScreenWidth(), and the height keeps
        // whatever the window's params already held.
        params.width = ScreenUtils.getScreenWidth();//设置对话框布局的宽度为屏幕宽度
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // setAttributes hands the changed width back to the window so that it takes effect.
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.bottomShow);//添加动画
    }

    @OnClick({R.id.ll_share_wechat, R.id.ll_share_moment, R.id.ll_save_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                if (onWeCartClickListener != null) {
                    onWeCartClickListener.onWeCartClick();
                }
                break;
            case R.id.ll_share_moment:
                if (onMomentClickListener != null) {
                    onMomentClickListener.onMomentClick();
                }
                break;
            case R.id.ll_save_album:
                if (onSaveAlbumClickListener != null) {
                    onSaveAlbumClickListener.onSaveAlbumClick();
                }
                break;
            // Only the three ids listed in @OnClick are routed to this method.
            default:
                break;
        }
    }

    /**
     * A caller implements one of these single-method interfaces for each row it wants to handle.
     */
    public interface onWeCartClickListener {
        void onWeCartClick();
    }

    public interface onMomentClickListener {
        void onMomentClick();
    }

    public interface onSaveAlbumClickListener {
        void onSaveAlbumClick();
    }

}
