/*
 * Keeps an EditText at no more than maxLen chars by cutting the text back whenever a change makes
 * it longer. It reads the live text from the bound EditText rather than from the callback's
 * arguments. After cutting, it restores the cursor, clamped to the new length.
 */
package com.melnoria.app.businessmodule.commonmodule.utils;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 限制EditText的输入长度，大于规定长度则不能输入
 *
 */

public class LiveInputLengthWatcher implements TextWatcher {

    private int maxLen = 0;
    private EditText editText = null;

    public LiveInputLengthWatcher(int maxLen,EditText editText){
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = editText.getText();
        int len = editable.length();

        // setText below fires this callback again, but the cut text is no longer than maxLen, so
        // the call does not recurse further.
        if(len > maxLen){
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            // isEnableAppend is true only when the last char falls outside the ranges
            // isEmojiCharacter accepts, for example the low half of a surrogate pair.
            boolean isEnableAppend = !isEmojiCharacter(str.charAt(str.length()-1));
            //截取新字符串
            String newStr = str.substring(0,maxLen);
            // In that case, if this change inserted the whole text, a delete key is sent 1 ms later
            // and the text is not cut. Otherwise the text is cut below, without splitting a
            // surrogate pair.
            if (isEnableAppend){
                if (count == len){//如果最后一次输入
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run(){
                            //延迟执行
                            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                        }
                    }, 1);
                    return;
                }else {//如果非最后一次输入
                    // Example: with maxLen 5, the text "abcd" plus a two-char emoji gives 6 chars;
                    // index 4 is a high surrogate, so the cut keeps "abcd". The maxLen > 0 check
                    // avoids calling charAt(-1).
                    if (maxLen > 0 && Character.isHighSurrogate(str.charAt(maxLen - 1))) {
                        newStr = str.substring(0, maxLen - 1);
                    }
                }

            }
            editText.setText(newStr);
            editable = editText.getText();
            int newLen = editable.length();
            if(selEndIndex > newLen){
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

        }

    }

    /**
     * Returns true for NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD, and false for other
     * control chars, surrogate halves and 0xFFFE–0xFFFF.
     */
    private static boolean isEmojiCharacter(char codePoint){
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));

    }
    @Override
    public void afterTextChanged(Editable s) {

    }


}
