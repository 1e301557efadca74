/*
 * Shows a centred dialog as wide as the screen, with an image, a title, a description, an
 * agreement button and a close icon. The user's choice is reported through whichever of two
 * callback interfaces the constructor received. The agreement button and the close icon both
 * dismiss the dialog, and the back key behaves like the close icon.
 */
package com.dralabex.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.R;
import com.dralabex.baselibrary.utils.ScreenUtils;

public class PermissionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String title;
    private String desc;
    private int imgResource;
    private PermissionClickListener permissionClickListener;
    private AgreementPrivacy agreementPrivacy;

    /**
     * Variant that reports confirm and cancel; agreementPrivacy stays null.
     */
    public PermissionDialog(@NonNull Context context, String title, String desc, int imgResource, PermissionClickListener permissionClickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.desc = desc;
        this.imgResource = imgResource;
        this.permissionClickListener = permissionClickListener;

    }

    /**
     * Variant that reports only the agreement tap; permissionClickListener stays null, so back and
     * close just dismiss.
     */
    public PermissionDialog(@NonNull Context context, String title, String desc, int imgResource, AgreementPrivacy agreementPrivacy) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.desc = desc;
        this.imgResource = imgResource;
        this.agreementPrivacy = agreementPrivacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        // Touches outside the dialog do not dismiss it; only the two buttons and the back key
        // close it.
        setCanceledOnTouchOutside(false);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        TextView tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        ImageView img = (ImageView) findViewById(R.id.iv_permission_head);

        img.setImageResource(imgResource);
        tv_title.setText(title);
        tv_desc.setText(desc);

        tv_agreement.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Window attributes are set in onStart, after the content view exists, so they are applied
        // again each time the dialog is shown.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width; the transparent window background leaves only the layout's own
        // drawables visible.
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is consumed: the cancel callback runs if one is set, then the dialog
        // dismisses. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (permissionClickListener != null) {
                permissionClickListener.onCancel();
            }
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Calls whichever callback the constructor set, then dismisses; clicks from any other view
        // are ignored.
        if (id == R.id.tv_agreement) {
            if (agreementPrivacy != null) {
                agreementPrivacy.onAgreement();
            }
            if (permissionClickListener != null) {
                permissionClickListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.iv_close) {
            if (permissionClickListener != null) {
                permissionClickListener.onCancel();
            }
            dismiss();
        }
    }

    public interface PermissionClickListener {
        void onConfirm();

        void onCancel();
    }

    public interface AgreementPrivacy {
        void onAgreement();
    }
}
