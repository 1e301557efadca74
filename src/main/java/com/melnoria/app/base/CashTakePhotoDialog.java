/*
 * Bottom-anchored, full-width dialog offering take-photo, pick-image and cancel buttons, each
 * forwarded to an optional OnChooseListerner. The listener is read at click time, so it may be set
 * before or after show().
 */
package com.melnoria.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;

public class CashTakePhotoDialog extends Dialog {

  private TextView take_photo;
  private TextView select_img;
  private TextView cancel;
  private CashTakePhotoDialog.OnChooseListerner onChooseListerner;

  public CashTakePhotoDialog( @NonNull Context context ) {
    super(context, R.style.MyDialog);
  }

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_cash_take_photo);
    // Tapping outside cancels the dialog without calling the listener's cancel().
    setCanceledOnTouchOutside(true);

    take_photo = (TextView) findViewById(R.id.take_photo);
    select_img = (TextView) findViewById(R.id.select_img);
    cancel = (TextView) findViewById(R.id.cancel);
    // None of the handlers dismiss the dialog, so the listener has to; with no listener a tap does
    // nothing.
    take_photo.setOnClickListener(view -> {
      if (onChooseListerner != null) {
        onChooseListerner.take_photo();
      }
    });
    select_img.setOnClickListener(view -> {
      if (onChooseListerner != null) {
        onChooseListerner.select_photo();
      }
    });
    cancel.setOnClickListener(view -> {
      if (onChooseListerner != null) {
        onChooseListerner.cancel();
      }
    });
  }

  @Override protected void onStart(){
    super.onStart();
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // The width is reapplied on each start, and setAttributes pushes it to the window together
    // with the bottom gravity.
    attributes.width = ScreenUtils.getScreenWidth();
    window.setGravity(Gravity.BOTTOM);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setAttributes(attributes);
  }

  public void setOnChooseListerner( CashTakePhotoDialog.OnChooseListerner onChooseListerner ) {
    this.onChooseListerner = onChooseListerner;
  }

  public interface OnChooseListerner {
    void take_photo();
    void select_photo();
    void cancel();
  }
}
