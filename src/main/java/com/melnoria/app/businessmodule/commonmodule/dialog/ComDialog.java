/*
 * Shows a centred confirm-style dialog with an optional title, an optional subtitle, a right
 * button and an optional left button. The texts are given at construction and applied to the views
 * in onCreate, after the layout is inflated and bound. Button taps go to a listener with LEFT or
 * RIGHT; when no listener is set, either button just dismisses the dialog. onStart widens the
 * window to full width over a transparent background.
 */
package com.melnoria.app.businessmodule.commonmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnoria.app.R;

/**
 * 通用对话框
 */

public class ComDialog extends Dialog {

    /**
     * These values are passed as the button argument of OnBtnClickListener.onBtnClick.
     */
    public final static int LEFT = 0;
    public final static int RIGHT = 1;

    @BindView(R.id.dialog_common_title)
    TextView tvTitle;
    @BindView(R.id.dialog_common_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.dialog_common_line_horizontal)
    View lineHorizontal;
    @BindView(R.id.dialog_common_line_vertical)
    View lineVertical;
    @BindView(R.id.dialog_common_left)
    TextView btnLeft;
    @BindView(R.id.dialog_common_right)
    TextView btnRight;

    private Context context;
    private String title;
    private String subTitle;
    private String rightText = "";
    /**
     * An empty value keeps the layout's default label, and only an explicit null from the
     * five-argument constructor hides the left button. The four-argument constructor leaves this
     * empty, so the left button still shows.
     */
    private String leftText = "";
    private OnBtnClickListener onBtnClickListener;

    public ComDialog(Context context, String title, String subTitle, String rightText) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.subTitle = subTitle;
        this.rightText = rightText;
    }

    public ComDialog(Context context, String title, String subTitle, String rightText, String leftText) {
        this(context, title, subTitle, rightText);
        this.leftText = leftText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        // An empty rightText keeps the layout's default label.
        if (rightText.length() != 0) {
            btnRight.setText(rightText);
        }


        // The divider is hidden together with the button, so the right button stands alone without
        // a stray line.
        if (leftText == null) {
            btnLeft.setVisibility(View.GONE);
            lineVertical.setVisibility(View.GONE);
        } else if (leftText.length() != 0) {
            btnLeft.setText(leftText);
        }


    }

    @OnClick({R.id.dialog_common_left, R.id.dialog_common_right})
    void onClick(View view) {
        // When a listener is set, dismissing is left to it, and the dialog stays open otherwise.
        switch (view.getId()) {
            case R.id.dialog_common_left:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnClick(this, LEFT);
                } else {
                    dismiss();
                }
                break;

            case R.id.dialog_common_right:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnClick(this, RIGHT);
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams params;
        Window window = getWindow();
        params = window.getAttributes();
        // Full width plus a transparent window background leaves only the layout's own background
        // visible.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick(Dialog dialog, int button);
    }

}
