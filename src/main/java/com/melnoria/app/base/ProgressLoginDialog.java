/*
 * Centered progress dialog, not cancelled by outside taps, with an optional description text bound
 * through ButterKnife.
 */
package com.melnoria.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnoria.app.R;

public class ProgressLoginDialog extends Dialog {

  @BindView(R.id.progress) ProgressBar progress;
  @BindView(R.id.progress_desc) TextView progressDesc;
  public ProgressLoginDialog( @NonNull Context context ) {
    super(context, R.style.progress_dialog);
  }

  @Override protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_progress_login);
    // Binding must follow setContentView, since the views are looked up in the dialog's content.
    ButterKnife.bind(this);
    setCanceledOnTouchOutside(false);
  }

  /**
   * Needs the bound views, so call it after show(). An empty string hides the text, and a later
   * non-empty one sets the text without making it visible again.
   */
  public void setDesc(String str){
    if(TextUtils.isEmpty(str)){
      progressDesc.setVisibility(View.GONE);
    }else {
      progressDesc.setText(str);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    Window window = getWindow();

    WindowManager.LayoutParams attributes = window.getAttributes();
    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setAttributes(attributes);
  }
}
