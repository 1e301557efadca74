/*
 * A bottom dialog, the full screen width, whose two step texts and button label can be replaced by
 * constructor arguments; a null or empty argument keeps the layout's text. A tap on ll_open_wechat
 * goes to the single listener set through setWeCartOnclickListener, and tv_cancel dismisses the
 * dialog. Width, gravity, background and animation are set in onStart, so they are applied each
 * time the dialog is shown.
 */
package com.melnoria.app.businessmodule.materialmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;

public class MaterialShareDialog extends Dialog {
    Context context;
    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;
    @BindView(R.id.tv_step_three)
    TextView tvStepThree;
    @BindView(R.id.tv_open_wx)
    TextView tvOpenWx;
    /**
     * These strings are kept until onCreate, because the views they fill exist only after the
     * layout is inflated and bound.
     */
    private String stepTwo;
    private String stepThree;
    private String buttonContent;

    public void setWeCartOnclickListener(onWeCartOnclickListener onWeCartClickListener) {
        this.onWeCartClickListener = onWeCartClickListener;
    }

    private onWeCartOnclickListener onWeCartClickListener;

    public MaterialShareDialog(@NonNull Context context, String stepTwo, String stepThree, String buttonContent) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.buttonContent = buttonContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_material);
        // Binding has to follow setContentView, or the three TextViews would not be found for the
        // text overrides below.
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(stepTwo)) {
            tvStepTwo.setText(stepTwo);
        }
        if (!TextUtils.isEmpty(stepThree)) {
            tvStepThree.setText(stepThree);
        }
        if (!TextUtils.isEmpty(buttonContent)) {
            tvOpenWx.setText(buttonContent);
        }
        //设置点击外侧部分关闭
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //将Dialog的底部设置为全屏的宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is set in pixels and the height is left as the window's params had it.
        params.width = ScreenUtils.getScreenWidth();//设置对话框布局的宽度为屏幕宽度
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // setAttributes hands the changed width back to the window so that it takes effect.
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.bottomShow);//添加动画
    }

    @OnClick({R.id.ll_open_wechat, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open_wechat:
                // This tap does not dismiss the dialog, so closing it afterwards is left to the
                // listener.
                if (onWeCartClickListener != null) {
                    onWeCartClickListener.onWeCartOnclick();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * There is one callback, fired only from the ll_open_wechat row.
     */
    public interface onWeCartOnclickListener {
        void onWeCartOnclick();
    }
}
