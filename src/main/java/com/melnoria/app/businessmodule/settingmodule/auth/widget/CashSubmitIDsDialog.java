/*
 * A dialog with one cancel and one confirm text view that passes each tap to a caller-supplied
 * listener. The window is centered with a transparent background each time the dialog starts.
 * Neither tap closes the dialog; the listener decides whether to call dismiss().
 */
package com.melnoria.app.businessmodule.settingmodule.auth.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnoria.app.R;

/**
 * @Describe  去提现提交身份证信息弹框
 */

public class CashSubmitIDsDialog extends Dialog {

    /**
     * This can be null or set at any time. It is read when a view is tapped, so a listener set
     * after show() still receives taps.
     */
    private OnChooseListerner onChooseListerner;
    View line;
    private TextView tv_cancel;
    private TextView tv_confirm;

    public CashSubmitIDsDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * The views exist only after setContentView, so they must be looked up in this order.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_cash_submit_ids);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        line = findViewById(R.id.line);

        // Taps are ignored when no listener is set.
        tv_cancel.setOnClickListener(view -> {
            if(onChooseListerner != null) {
                onChooseListerner.cancel();
            }
        });
        tv_confirm.setOnClickListener(view -> {
            if(onChooseListerner != null) {
                onChooseListerner.confirm();
            }
        });

    }

    /**
     * onStart runs on every show, so the gravity and background are applied again each time the
     * dialog reappears.
     */
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // A transparent window background keeps the default dialog frame from drawing behind the
        // layout.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
    }


    public void setOnChooseListerner(OnChooseListerner onChooseListerner) {
        this.onChooseListerner = onChooseListerner;
    }

    /**
     * The confirm and cancel callbacks fire on the UI thread from the click handlers above.
     */
    public interface OnChooseListerner{
        void cancel();
        void confirm();
    }
}
