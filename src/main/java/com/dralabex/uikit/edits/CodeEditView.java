/*
 * Six-box verification code input built from six MyEditView boxes inflated from a layout, all
 * sharing this view as text watcher, key listener and paste handler. Every text change rebuilds
 * the code from all boxes, calls the finish or unfinish listener, moves focus to the first empty
 * box and gives the selected drawable to the boxes up to the last filled one. The delete key steps
 * focus back, a paste spreads a six-character string across the boxes, and getCodeText and clear
 * read or reset the whole code.
 */
package com.dralabex.uikit.edits;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dralabex.uikit.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码输入
 */
public class CodeEditView extends LinearLayout implements TextWatcher,View.OnKeyListener {

    /**
     * Boxes in reading order: code0 holds the first character of the code and code5 the last.
     */
    MyEditView code0, code1, code2, code3, code4, code5;

    /**
     * Both listeners may be null; each is checked before use, so neither has to be set.
     */
    OnCodeFinishListener onCodeFinishListener;
    OnCodeUnFinishListener onCodeUnFinishListener;

    public OnCodeFinishListener getOnCodeFinishListener() {
        return onCodeFinishListener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public void setOnCodeUnFinishListener(OnCodeUnFinishListener onCodeUnFinishListener){
        this.onCodeUnFinishListener = onCodeUnFinishListener;
    }

    /**
     * Handles the delete key for all six boxes. The checks are separate ifs, not else-ifs, so
     * every empty box from the end down calls showSoftInput and the last call wins: with code3 to
     * code5 empty, focus goes to code4, then code3, then code2. The key action is not tested, so
     * this runs on both key-down and key-up. Returning false lets the box still perform the
     * deletion.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_DEL) { //监听删除按钮
            //某一位为空时，焦点退回到前一位
            if (TextUtils.isEmpty(code5.getText().toString().trim())) {
                showSoftInput(code4);
            }
            if (TextUtils.isEmpty(code4.getText().toString().trim())) {
                showSoftInput(code3);
            }
            if (TextUtils.isEmpty(code3.getText().toString().trim())) {
                showSoftInput(code2);
            }
            if (TextUtils.isEmpty(code2.getText().toString().trim())) {
                showSoftInput(code1);
            }
            if (TextUtils.isEmpty(code1.getText().toString().trim())) {
                showSoftInput(code0);
            }
        }
        return false;
    }

    public CodeEditView(Context context) {
        this(context,null);
    }

    public CodeEditView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates the six boxes into this layout; initView must run before addListener, which uses
     * the fields initView sets.
     */
    public CodeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_code_edit,this);
        initView();
        addListener();
    }

    private void addListener(){
        code0.addTextChangedListener(this);
        code1.addTextChangedListener(this);
        code2.addTextChangedListener(this);
        code3.addTextChangedListener(this);
        code4.addTextChangedListener(this);
        code5.addTextChangedListener(this);

        code0.setOnKeyListener(this);
        code1.setOnKeyListener(this);
        code2.setOnKeyListener(this);
        code3.setOnKeyListener(this);
        code4.setOnKeyListener(this);
        code5.setOnKeyListener(this);
    }
    private void initView(){
        code0 = findViewById(R.id.code0);
        code1 = findViewById(R.id.code1);
        code2 = findViewById(R.id.code2);
        code3 = findViewById(R.id.code3);
        code4 = findViewById(R.id.code4);
        code5 = findViewById(R.id.code5);
        // A clip success in any box hands its string to copyTxt, which fills all six boxes no
        // matter which box received it.
        code0.setOnClipSuccessListener(this::copyTxt);
        code1.setOnClipSuccessListener(this::copyTxt);
        code2.setOnClipSuccessListener(this::copyTxt);
        code3.setOnClipSuccessListener(this::copyTxt);
        code4.setOnClipSuccessListener(this::copyTxt);
        code5.setOnClipSuccessListener(this::copyTxt);
    }

    /**
     * Spreads the first six characters of s over the boxes; characters past six are ignored, and a
     * string shorter than six throws StringIndexOutOfBoundsException. Each setText fires
     * onTextChanged, so starting from empty boxes the unfinish listener runs for the first five
     * writes and the finish listener on the sixth.
     */
    private void copyTxt(String s){
        code0.setText(s.substring(0,1));
        code1.setText(s.substring(1,2));
        code2.setText(s.substring(2,3));
        code3.setText(s.substring(3,4));
        code4.setText(s.substring(4,5));
        code5.setText(s.substring(5,6));


        // Puts each cursor after its single character.
        code0.setSelection(1);
        code1.setSelection(1);
        code2.setSelection(1);
        code3.setSelection(1);
        code4.setSelection(1);
        code5.setSelection(1);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shared by all six boxes, so the arguments are ignored and the state is rebuilt from every
     * box.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String code = code0.getText().toString().trim()+
                code1.getText().toString().trim()+
                code2.getText().toString().trim()+
                code3.getText().toString().trim()+
                code4.getText().toString().trim()+
                code5.getText().toString().trim();
        // Finishing needs the six trimmed texts to join to exactly six characters and a finish
        // listener to be set. For example, 12345 in five boxes gives length 5 and calls
        // onUnFinish. With no finish listener set, a complete code also falls through to
        // onUnFinish.
        if(!TextUtils.isEmpty(code) && code.length() == 6  && onCodeFinishListener != null){
            onCodeFinishListener.onFinish(code);
        }else{
            if(onCodeUnFinishListener != null){
                onCodeUnFinishListener.onUnFinish();
            }
        }
        // Focus moves to the first empty box; when all six hold text, focus is left where it is.
        if(TextUtils.isEmpty(code0.getText().toString().trim())){
            showSoftInput(code0);
        }else if(TextUtils.isEmpty(code1.getText().toString().trim())){
            showSoftInput(code1);
        }else if(TextUtils.isEmpty(code2.getText().toString().trim())){
            showSoftInput(code2);
        }
        else if(TextUtils.isEmpty(code3.getText().toString().trim())){
            showSoftInput(code3);
        }
        else if(TextUtils.isEmpty(code4.getText().toString().trim())){
            showSoftInput(code4);
        }else if(TextUtils.isEmpty(code5.getText().toString().trim())){
            showSoftInput(code5);
        }

        // Branches run from the last box down, so the highest filled box decides how many leading
        // boxes get the selected drawable. For example, code0 and code2 filled with code1 empty
        // selects boxes 0 to 2. The final branch is reached only when every box is empty.
        if (code5.length() > 0) {//所有位数都输入
            code0.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code1.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code2.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code3.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code4.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code5.setBackgroundResource(R.drawable.edit_code_bkg_sel);
        }else if (code4.length() > 0 && code5.length() <= 0) {
            code0.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code1.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code2.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code3.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code4.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code5.setBackgroundResource(R.drawable.edit_code_bkg);
        } else if (code3.length() > 0 && code4.length() <= 0) {
            code0.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code1.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code2.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code3.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code4.setBackgroundResource(R.drawable.edit_code_bkg);
            code5.setBackgroundResource(R.drawable.edit_code_bkg);
        } else if (code2.length() > 0 && code3.length() <= 0) {
            code0.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code1.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code2.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code3.setBackgroundResource(R.drawable.edit_code_bkg);
            code4.setBackgroundResource(R.drawable.edit_code_bkg);
            code5.setBackgroundResource(R.drawable.edit_code_bkg);
        } else if (code1.length() > 0 && code2.length() <= 0) {
            code0.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code1.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code2.setBackgroundResource(R.drawable.edit_code_bkg);
            code3.setBackgroundResource(R.drawable.edit_code_bkg);
            code4.setBackgroundResource(R.drawable.edit_code_bkg);
            code5.setBackgroundResource(R.drawable.edit_code_bkg);
        } else if (code0.length() > 0 && code1.length() <= 0) {
            code0.setBackgroundResource(R.drawable.edit_code_bkg_sel);
            code1.setBackgroundResource(R.drawable.edit_code_bkg);
            code2.setBackgroundResource(R.drawable.edit_code_bkg);
            code3.setBackgroundResource(R.drawable.edit_code_bkg);
            code4.setBackgroundResource(R.drawable.edit_code_bkg);
            code5.setBackgroundResource(R.drawable.edit_code_bkg);
        } else if (code0.length() <= 0) {
            code0.setBackgroundResource(R.drawable.edit_code_bkg);
            code1.setBackgroundResource(R.drawable.edit_code_bkg);
            code2.setBackgroundResource(R.drawable.edit_code_bkg);
            code3.setBackgroundResource(R.drawable.edit_code_bkg);
            code4.setBackgroundResource(R.drawable.edit_code_bkg);
            code5.setBackgroundResource(R.drawable.edit_code_bkg);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * A null argument means code0. Focus is requested at once, and the keyboard is shown 300 ms
     * later from a new Timer's background thread.
     */
    public void showSoftInput(EditText editText0){
        EditText finalEditText = editText0 != null ? editText0:code0;
        finalEditText.setFocusable(true);
        finalEditText.setFocusableInTouchMode(true);
        finalEditText.requestFocus();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) finalEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(finalEditText,0);
            }
        },300); //自处编辑框获得焦点后0.3秒处获得自动弹出软键盘
    }

    public void hideSoftInput(EditText editText0){
        // A null argument falls back to code3 here, unlike code0 in showSoftInput; any box works,
        // since only its window token is used.
        EditText finalEditText = editText0 != null ? editText0:code3;
        InputMethodManager imm = (InputMethodManager) finalEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(finalEditText.getWindowToken(), 0 );
        }
    }

    /**
     * Same trimmed join as in onTextChanged; the result can be shorter than six when boxes are
     * empty.
     */
    public String getCodeText(){
        return code0.getText().toString().trim()+
                code1.getText().toString().trim()+
                code2.getText().toString().trim()+
                code3.getText().toString().trim()+
                code4.getText().toString().trim()+
                code5.getText().toString().trim();
    }

    /**
     * Each setText fires onTextChanged, so onUnFinish runs six times if set, focus returns to
     * code0 and all boxes get the plain drawable.
     */
    public void clear(){
        code0.setText("");
        code1.setText("");
        code2.setText("");
        code3.setText("");
        code4.setText("");
        code5.setText("");
    }

    /**
     * onFinish gets the joined six-character code and fires again on every later text change while
     * the code stays complete.
     */
    public interface OnCodeFinishListener{
         void onFinish(String code);
    }

    /**
     * onUnFinish carries no data; it runs on every text change that leaves the code incomplete.
     */
    public interface OnCodeUnFinishListener{
        void onUnFinish();
    }


}
