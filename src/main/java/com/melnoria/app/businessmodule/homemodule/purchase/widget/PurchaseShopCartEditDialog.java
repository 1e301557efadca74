/*
 * Shows a dialog where the user edits a quantity and hands the entered text to an
 * OnTextSendListener. The constructor inflates the layout, fills in the initial quantity, wires
 * the send button, the Enter and Back keys and the outer area, and registers the dialog as a
 * layout listener on the inner panel. onLayoutChange compares the visible window frame with the
 * root view height to track the keyboard, and the dialog dismisses itself when a keyboard it had
 * seen goes away. submitQuantity checks the text, notifies the listener, clears the field and
 * dismisses.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.KeyboradUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.utils.LiveInputLengthWatcher;
import com.sobot.chat.camera.util.DeviceUtil;

public class PurchaseShopCartEditDialog extends Dialog implements View.OnLayoutChangeListener {
    //输入框
    private TextView mSendView;
    private EditText quantityEditText;

    private RelativeLayout rlDlg;
    private LinearLayout rldlgview;

    private Context mContext;

    private OnTextSendListener mOnTextSendListener;


    /**
     * Keyboard height from the previous layout pass. A positive value here followed by a
     * non-positive one is the signal that the keyboard closed. dismiss resets it to 0.
     */
    private int mLastDiff = 0;
    /**
     * Stays 0 until the first layout pass; the delayed check in the constructor relies on that.
     */
    private int heightDifference;//键盘的高



    private Handler mainHandler;

    private LiveInputLengthWatcher mLiveInputLengthWatcher;

    private static final int MIN_DELAY_TIME= 800;  // 两次点击间隔不能少于800ms
    /**
     * Static, so the click throttle is shared by every instance of this dialog in the process.
     */
    private static long lastClickTime;


    public PurchaseShopCartEditDialog(Context context, int themeResId, String initialQuantity) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.dialog_purchase_shop_cart_input);

        mSendView = (TextView) findViewById(R.id.et_input_send);

        quantityEditText = (EditText) findViewById(R.id.et_input_message);

        quantityEditText.setText(initialQuantity);

        mLiveInputLengthWatcher = new LiveInputLengthWatcher(120, quantityEditText);
        quantityEditText.addTextChangedListener(mLiveInputLengthWatcher);

        mSendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitQuantity();
            }
        });

        quantityEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down and Back both submit and consume the event, so while the field
                // has focus Back submits rather than only cancelling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) //回车键
                        || keyCode == KeyEvent.KEYCODE_BACK) {   //返回键
                    submitQuantity();
                    return true;
                } else {
                    // Other keys pass through. Enter's key-up is consumed so that nothing else
                    // acts on it after the key-down submit.
                    return keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP; //回车键抬起时不做任何操作
                }
            }
        });
        rlDlg = (RelativeLayout) findViewById(R.id.rl_outside_view);
        rlDlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the outer layout closes the keyboard and dismisses without submitting.
                if (v.getId() != R.id.rl_inputdlg_view) {
                    if (quantityEditText != null) {
                        KeyboradUtil.closeKeybord(quantityEditText);
                    }
                    dismiss();
                }
            }
        });

        // Focus is requested so the keyboard can open for this field, and the panel's layout
        // listener then sees it appear.
        quantityEditText.requestFocus();

        //监听
        rldlgview = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
        rldlgview.addOnLayoutChangeListener(this);

        // If no keyboard has been measured after 300 ms, force a layout of the panel so
        // onLayoutChange runs and measures again.
        getMainHandler().postDelayed(() -> {
            //未检测到输入法显示，直接触发requestLayout
            if (heightDifference <= 0 && rldlgview != null) {
                rldlgview.requestLayout();
            }
        }, 300);

    }

    /**
     * Created on first use and bound to the main looper, so posted work runs on the UI thread.
     * dismiss clears everything queued on it.
     */
    public Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }


    private void submitQuantity() {
        // The empty check comes first, so Integer.valueOf below never sees an empty string.
        if (TextUtils.isEmpty(quantityEditText.getText().toString())) {
            ToastUtil.showToast("请输入数量");
            return;
        }

        // Rejects zero and negative values: "0" or "-2" stops here with a toast.
        if (Integer.valueOf(quantityEditText.getText().toString())<=0) {
            ToastUtil.showToast("数量不能小于0");
            return;
        }

        if (quantityEditText.getText() != null && quantityEditText.getText().toString().length() > 0) {
            if (mOnTextSendListener != null) {
                // The listener receives the text exactly as typed, not the parsed number, so "007"
                // is passed on as "007".
                mOnTextSendListener.onTextSend(quantityEditText.getText() + "");
            }
            quantityEditText.setText("");
            if (quantityEditText != null) {
                KeyboradUtil.closeKeybord(quantityEditText);
            }
            dismiss();
        } else {
            if(!isFastClick()){
                ToastUtil.showToast("请输入数量");
            }

        }
    }


    /**
     * 监听输入法开始和隐藏
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Keyboard height is the root view height minus the bottom of the visible frame. For
        // example, a 2000 px root with the frame ending at 1200 gives 800, while 2000 against 2000
        // gives 0.
        Rect r = new Rect();
        // 纯粹的显示框大小，去掉标题栏和虚拟按键
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // 获取屏幕的高度
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        // 计算键盘高度 (View最底边 - 底部可见边)
        heightDifference = screenHeight - r.bottom;
        // More than 100 px counts as the keyboard being open, and only then is the panel made
        // visible.
        if (heightDifference > 100) {
            rldlgview.setVisibility(View.VISIBLE);
            //键盘已经弹起
            if (mOnTextSendListener != null) {
                DeviceUtil.getStatusBarHeight(mContext);
            }
        }

        // Dismisses only on the change from a measured keyboard to none, so early passes where
        // both values are 0 do not close the dialog.
        if (heightDifference <= 0 && mLastDiff > 0) {
            //键盘已收起
            if (quantityEditText != null) {
                KeyboradUtil.closeKeybord(quantityEditText);
            }
            dismiss();
        }

        mLastDiff = heightDifference;
    }


    public void setmOnTextSendListener(OnTextSendListener mOnTextSendListener) {
        this.mOnTextSendListener = mOnTextSendListener;
    }


    public interface OnTextSendListener {
        void onTextSend(String quantityText);   //发送消息
    }


    /**
     * Lets callers close the keyboard and the dialog without submitting anything.
     */
    public void closeKeyBoard() {
        if (quantityEditText != null) {
            KeyboradUtil.closeKeybord(quantityEditText);
        }
        dismiss();
    }

    /**
     * Besides closing the window, this undoes the constructor's wiring. Pending delayed checks are
     * dropped, the panel stops reporting layouts and the listener is released, so a later show()
     * neither tracks the keyboard nor delivers text.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        getMainHandler().removeCallbacksAndMessages(null);
        if (rldlgview != null) {
            rldlgview.removeOnLayoutChangeListener(this);
        }
        mOnTextSendListener = null;
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Returns true when called within 800 ms of the previous call and records the current time
     * either way. Each call restarts the window: calls at 1000 and 1500 make the second return
     * true.
     */
    private static boolean isFastClick() {
        long curClickTime= System.currentTimeMillis();
        boolean isFast;
        isFast = (curClickTime - lastClickTime) < MIN_DELAY_TIME;
        lastClickTime = curClickTime;
        return isFast;
    }


}
