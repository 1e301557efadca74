/*
 * A themed dialog with a title, one text field and confirm and cancel buttons, used to collect a
 * note. Callers set the title, hint and listener before the dialog is first shown, because
 * onCreate inflates the layout and applies them only once. Confirm hands the current text to the
 * listener and leaves closing the dialog to it, while cancel or a touch outside dismisses it.
 */
package com.melnoria.app.businessmodule.homemodule.team.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnoria.app.R;

public class ChangeNoteDialog extends Dialog {

    private Context mContext;
    private EditText etReason;
    private TextView mConfirm;
    private TextView mCancel;
    private onConfirmClickListener onConfirmClickListener;
    private String mTitle;
    private TextView tvTitle;
    private String mHint;

    public ChangeNoteDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public void setOnConfirmClickListener(ChangeNoteDialog.onConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_change_note);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mConfirm = (TextView) findViewById(R.id.mConfirm);
        mCancel = (TextView) findViewById(R.id.mCancel);
        etReason = (EditText) findViewById(R.id.et_reason);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Only stores the values; initData applies them during onCreate, so a call made after the
     * dialog was first shown changes nothing on screen.
     */
    public void setTypeData(String title, String hint) {
        this.mTitle = title;
        this.mHint  = hint;
    }

    /**
     * Does nothing until onCreate has looked up the field; str must not be null, because its
     * length is used to place the cursor after the new text.
     */
    public void setEditText(String str) {
        if (etReason != null) {
            etReason.setText(str);
            etReason.setSelection(str.length());
        }
    }

    private void initData() {
        // The hint is applied only together with a non-empty title, so a hint passed with an empty
        // title is ignored.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
            etReason.setHint(mHint);
        }
    }

    private void initEvent() {
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the confirm button does nothing, and it never dismisses the
                // dialog itself.
                if (onConfirmClickListener != null) {
                    String value = etReason.getText().toString();
                    onConfirmClickListener.onConfirmClickListener(value);
                }
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface onConfirmClickListener {
        /**
         * 确认点击的监听
         */
        void onConfirmClickListener(String noteText);
    }

}
