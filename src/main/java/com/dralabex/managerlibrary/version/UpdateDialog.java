/*
 * Shows a centered update prompt with release notes, an update button that calls a listener, and
 * an optional "next time" button that only dismisses. hiddenCancel must be called before the first
 * show(), because onCreate reads the flag once to hide or show that button. The same flag makes
 * Back do nothing and stops dismiss from posting the "update_dialog_dismiss" bus event.
 * setUpdateInfo writes into a view that is found in onCreate, so call it only after show().
 */
package com.dralabex.managerlibrary.version;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.config.SystemVersionBean;
import com.dralabex.managerlibrary.R;

/**
 * App版本更新
 */

public class UpdateDialog extends Dialog {

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public UpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private TextView tvUpdateMessage;
    private TextView tvUpdate;
    private TextView tvNextTime;
    private Context context;
    private OptionClickListerner optionClickListerner;
    /**
     * When true the prompt is mandatory: the later button is hidden, Back is swallowed and
     * dismissing posts no bus event.
     */
    private boolean isHiddenCancle;
    private RxBus rxBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_update);
        tvUpdateMessage = findViewById(R.id.tv_update_message);
        tvNextTime = findViewById(R.id.tv_next_time);
        tvUpdate = findViewById(R.id.tv_update);
        // LinkMovementMethod makes links in the release-note text clickable and lets the text
        // scroll.
        tvUpdateMessage.setMovementMethod(LinkMovementMethod.getInstance());
        rxBus = RxBus.$();
        if (isHiddenCancle) {
            tvNextTime.setVisibility(View.GONE);
        } else {
            tvNextTime.setVisibility(View.VISIBLE);
        }

        tvNextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDialog.this.dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the update button does nothing and the dialog stays open.
                if (optionClickListerner != null) {
                    optionClickListerner.update();
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes Back, so a mandatory prompt cannot be closed by that
                // key; every other key, and Back on an optional prompt, goes to the default
                // handling.
                if (isHiddenCancle) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only an optional prompt reports closing. The payload is the simple class name of the
        // Context given to the constructor, e.g. "MainActivity".
        if (!isHiddenCancle) {
            rxBus.post("update_dialog_dismiss", context.getClass().getSimpleName());
        }
    }

    public void setUpdateInfo(@NonNull SystemVersionBean data) {
        // Server text holds literal backslash-n pairs, which are turned into real line breaks,
        // e.g. "a\\nb" shows as two lines.
        tvUpdateMessage.setText(data.getIntroduce().replace("\\n", "\n"));
    }

    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);

        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width minus 32dp, which with center gravity leaves 16dp on each
        // side.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(32);
        window.setGravity(Gravity.CENTER);
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    public void setOptionClickListerner(OptionClickListerner optionClickListerner) {
        this.optionClickListerner = optionClickListerner;
    }

    public void hiddenCancel(boolean isHiddenCancle) {
        this.isHiddenCancle = isHiddenCancle;
    }

    public interface OptionClickListerner {
        void update();
    }
}
