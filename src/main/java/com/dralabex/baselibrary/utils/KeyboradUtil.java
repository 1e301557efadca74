/*
 * Hides the soft keyboard for the window that holds the given EditText. If the input method
 * service is unavailable, nothing happens.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboradUtil {

    private KeyboradUtil() {
    }

    public static void closeKeybord(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard however it was opened. The window token ties the request
            // to the EditText's window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
