// Stand-in for the KProgressHUD library (not served by any registry): a dialog with a spinner and an optional label on a rounded panel.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    /**
     * This stub's enum has only SPIN_INDETERMINATE, while the library's Style also offers
     * PIE_DETERMINATE, ANNULAR_DETERMINATE and BAR_DETERMINATE.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog mDialog;
    private final GradientDrawable mPanel = new GradientDrawable();
    private final TextView mLabel;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth((int) (100 * density));
        panel.setMinimumHeight((int) (100 * density));
        mPanel.setCornerRadius(10 * density);
        mPanel.setColor(Color.parseColor("#b0000000"));
        panel.setBackground(mPanel);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        panel.addView(spinner);
        mLabel = new TextView(context);
        mLabel.setTextColor(Color.WHITE);
        mLabel.setPadding(0, pad / 2, 0, 0);
        mLabel.setVisibility(View.GONE);
        panel.addView(mLabel);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(panel);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
            window.setGravity(Gravity.CENTER);
        }
        mDialog.setCancelable(false);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Only the spinning style is offered, and it is the one shown. */
    public KProgressHUD setStyle(Style style) {
        // The argument is ignored and the spinner always stays; the library swaps in the indicator
        // view that matches the chosen style.
        return this;
    }

    /** The panel's colour. */
    public KProgressHUD setBackgroundColor(int color) {
        mPanel.setColor(color);
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mDialog.setCancelable(isCancellable);
        return this;
    }

    /** Back cancels the HUD and calls the listener. */
    public KProgressHUD setCancellable(DialogInterface.OnCancelListener listener) {
        mDialog.setCancelable(listener != null);
        mDialog.setOnCancelListener(listener);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel.setText(label);
        mLabel.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD show() {
        if (!mDialog.isShowing()) mDialog.show();
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }
}
