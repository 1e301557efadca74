/*
 * Centered confirm dialog whose texts are fixed by whichever constructor is used and applied to
 * the views in onCreate. It shows a heading (title0), a main message (title), an optional sub
 * message (subTitle) and cancel/confirm labels; type 1 hides the cancel button and divider. With
 * specialStyle, the first %s in the title is replaced by specialTitle drawn in a red accent color.
 * Button taps go to an optional OnChooseListerner and do not dismiss the dialog.
 */
package com.melnoria.app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnoria.app.R;

public class ConfirmDialog extends Dialog {
    /**
     * title0 fills the heading view and title the main message. subTitle fills the sub message
     * view, and specialTitle replaces %s in title when specialStyle is set.
     */
    String title0, title, subTitle, specialTitle;
    String cancel;
    String confirm;
    /**
     * Only the value 1 changes the layout: a single confirm button with its own background.
     */
    int type;
    private TextView tv_title0, tv_sub_title;
    private TextView tv_title;
    private TextView tv_cancel, tv_confirm;
    private ConfirmDialog.OnChooseListerner onChooseListerner;
    boolean specialStyle;
    /**
     * Any string Color.parseColor accepts, such as "#RRGGBB"; an unparseable value makes onCreate
     * throw IllegalArgumentException.
     */
    private String confirmColor;
    View vLine;

    public ConfirmDialog(@NonNull Context context, String title, String cancel, String confirm) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    public ConfirmDialog(@NonNull Context context, String title, String cancel, String confirm, String color) {
        this(context, title, cancel, confirm);
        confirmColor = color;
    }

    /**
     * The subTitle argument fills title0, the heading, not the subTitle field. specialTitle must
     * be non-null when specialStyle is true and title contains %s.
     */
    public ConfirmDialog(@NonNull Context context, boolean specialStyle, String title, String subTitle, String specialTitle, String cancel, String confirm) {
        super(context, R.style.MyDialog);
        this.specialStyle = specialStyle;
        this.title = title;
        this.title0 = subTitle;
        this.specialTitle = specialTitle;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    /**
     * The argument order is heading, message, sub message: subTitle goes to title0 and subContent
     * to the subTitle field, with specialStyle off.
     */
    public ConfirmDialog(@NonNull Context context, String subTitle, String title, String subContent, String cancel, String confirm,String color) {
        this(context, false, title, subTitle, "", cancel, confirm);
        this.subTitle = subContent;
        this.confirmColor = color;
    }

    public ConfirmDialog(@NonNull Context context, String title, String cancel, String confirm, int type) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.type = type;
    }

    public ConfirmDialog(@NonNull Context context, String title, String cancel, String confirm, int type, String color) {
        this(context, title, cancel, confirm, type);
        confirmColor = color;
    }

    /**
     * Same as the five-argument type constructor, but it also sets the heading text.
     */
    public ConfirmDialog(@NonNull Context context, String subTitle, String title, String cancel, String confirm, int type) {
        super(context, R.style.MyDialog);
        this.title0 = subTitle;
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.type = type;
    }
    public ConfirmDialog(@NonNull Context context, String subTitle,String subContent, String title, String cancel, String confirm, int type,String color) {
        super(context, R.style.MyDialog);
        this.title0 = subTitle;
        this.subTitle = subContent;
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.type = type;
        this.confirmColor = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        tv_title0 = (TextView) findViewById(R.id.tv_title0);
        tv_sub_title=findViewById(R.id.tv_sub_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        vLine = findViewById(R.id.line);
        // Applied only for a non-empty color; otherwise the layout's color is kept.
        if (!TextUtils.isEmpty(confirmColor)) {
            tv_confirm.setTextColor(Color.parseColor(confirmColor));
        }
        if (type == 1) {
            tv_cancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            tv_confirm.setBackgroundResource(R.drawable.cash_common_dialog_confirm1_bkg);
        }
        // An empty heading keeps whatever text the layout gives tv_title0.
        if (!TextUtils.isEmpty(title0)) {
            tv_title0.setText(title0);
        }
        // Texts may carry a literal backslash-n, which is turned into a real line break before
        // use.
        if (specialTitle != null && specialTitle.length() > 0) {
            specialTitle = specialTitle.replace("\\n", "\n");
        }
        // A null title hides the view; an empty one leaves it visible with its layout text.
        if (title != null) {
            tv_title.setVisibility(View.VISIBLE);
            if (specialStyle) {
                if (!TextUtils.isEmpty(title) && title.length() > 0 && title.contains("%s")) {
                    title = title.replace("\\n", "\n");
                    // For example, title "Pay %s now" with specialTitle "12" gives title1 "Pay "
                    // and title2 " now". The text becomes "Pay 12 now" and the span covers indices
                    // 4 to 6; replace also drops any later %s.
                    String title1 = title.substring(0, title.indexOf("%s"));
                    String title2 = title.substring(title.indexOf("%s")).replace("%s", "");
                    SpannableString spannableString = new SpannableString(title1 + specialTitle + title2);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F23051"));
                    spannableString.setSpan(span, title1.length(), title1.length() + specialTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_title.setText(spannableString);
                } else {
                    if (!TextUtils.isEmpty(title) ){
                        if (title.length() > 0) {
                            tv_title.setText(title.replace("\\n", "\n"));
                        }
                    }

                }
            } else {
                if (!TextUtils.isEmpty(title) ){
                    if (title.length() > 0) {
                        tv_title.setText(title.replace("\\n", "\n"));
                    }
                }
            }
            // The listener stays registered and runs after every layout pass. It left-aligns text
            // that wraps to more than one line and centers a single line.
            tv_title.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                        if (tv_title.getLineCount() > 1) {
                            tv_title.setGravity(Gravity.LEFT);
                        } else {
                            tv_title.setGravity(Gravity.CENTER);
                        }
                    }
            );
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subTitle)){
            tv_sub_title.setVisibility(View.VISIBLE);
            tv_sub_title.setText(subTitle);
        }else {
            tv_sub_title.setVisibility(View.GONE);
        }

        // A null label shows as empty text.
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        tv_cancel.setOnClickListener(view -> {
            if (onChooseListerner != null)
                onChooseListerner.cancel();
        });
        tv_confirm.setOnClickListener(view -> {
            if (onChooseListerner != null){
                onChooseListerner.confirm();
            }
        });
    }

    /**
     * Uses views found in onCreate, so call it only after the dialog has been shown. It hides what
     * type 1 hides but keeps the confirm button's background.
     */
    public void setOneButton() {
        tv_cancel.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
    }

    @Override protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Centers the window over a transparent background; setAttributes reapplies the window
        // parameters.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
    }

    public void setOnChooseListerner(ConfirmDialog.OnChooseListerner onChooseListerner) {
        this.onChooseListerner = onChooseListerner;
    }

    public interface OnChooseListerner {
        void cancel();

        void confirm();
    }
}
