package com.melnoria.app.testing;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoria.app.R;

import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast: the app's own toast view (layout_toast) or a plain text toast. */
public final class Toasts {
    private Toasts() {
    }

    public static String last() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        TextView text = view == null ? null : view.findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
