/*
 * Intercepts the paste menu item of an edit box. When a clip listener is set and the clipboard's
 * first item has non-blank text, that trimmed text goes to the listener and the box itself
 * receives nothing; otherwise the normal paste runs.
 */
package com.dralabex.uikit.edits;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * One box of CodeEditView. A paste is handed to the clip listener, which spreads the pasted code
 * over all boxes, instead of going into this one-character box.
 */
public class MyEditView extends AppCompatEditText {

    public interface OnClipSuccessListener {
        void onClipSuccess(String text);
    }

    private OnClipSuccessListener mOnClipSuccessListener;

    public MyEditView(Context context) {
        super(context);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClipSuccessListener(OnClipSuccessListener listener) {
        mOnClipSuccessListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only paste is diverted; cut, copy and select-all always reach the default handling.
        if (id == android.R.id.paste && mOnClipSuccessListener != null) {
            String text = clipText();
            // An empty or missing clip falls through to the default paste rather than calling the
            // listener with nothing.
            if (!TextUtils.isEmpty(text)) {
                mOnClipSuccessListener.onClipSuccess(text);
                // Returning true marks the item as handled, so the superclass never inserts the
                // clip.
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    private String clipText() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // coerceToText also turns a URI or intent clip into text, and trim drops spaces or line
        // breaks copied around a code, so " 123456\n" arrives as "123456".
        CharSequence text = clip.getItemAt(0).coerceToText(getContext());
        return text != null ? text.toString().trim() : null;
    }
}
