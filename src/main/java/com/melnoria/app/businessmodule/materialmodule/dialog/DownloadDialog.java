/*
 * Shows a progress dialog centred on a transparent window background. Touches outside the dialog
 * do not close it. A message passed to the constructor replaces the layout's default description
 * text.
 */
package com.melnoria.app.businessmodule.materialmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnoria.app.R;

public class DownloadDialog extends Dialog {

    @BindView(R.id.progress_desc)
    TextView tvProgressDesc;

    private Context context;
    private String message;

    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        this.context = context;
    }

    public DownloadDialog(@NonNull Context context, String message) {
        super(context, R.style.MyDialog2);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // Binding has to follow setContentView, or tvProgressDesc cannot be found in the layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // A null or empty message keeps the description text from the layout.
        if (!TextUtils.isEmpty(message)) {
            tvProgressDesc.setText(message);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Replaces the theme's window background with transparency, so only what the layout itself
        // draws is visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(params);
    }
}
