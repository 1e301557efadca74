/*
 * Shows a full-width consent dialog that can only be left through its own buttons. The user must
 * tick the check image before the agree button works; agreeing stores a preference flag and calls
 * the AgreementPrivacy listener. Disagreeing or pressing back closes every activity and exits the
 * process. Two links inside the body text and two separate text views open the user agreement and
 * privacy policy pages in PrivacyWebActivity, using the url and title extras that page reads.
 */
package com.melnoria.app.modules.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;

public class PrivacyDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    private Context context;
    /**
     * Tick state toggled by iv_check; it starts false, so a fresh dialog always needs a tick
     * before agreeing.
     */
    private boolean isSelected = false;     //是否选择

    public static String BaseURL_live = "https://bu.shop.example/static_html/agreement/privacy.html";

    public static String BaseURL_debug = "https://bu-debug.shop.example/static_html/agreement/privacy.html";

    /**
     * The pages are opened with URL and userUrl as they are when clicked, so reassigning these
     * statics before a click changes which page opens. Both start as the live values.
     */
    public static String URL = BaseURL_live;

    public static String userUrl_live = "https://bu.shop.example/static_html/agreement/service.html";

    public static String userUrl_debug = "https://bu-debug.shop.example/static_html/agreement/service.html";

    public static String userUrl = userUrl_live;

    private AgreementPrivacy agreementPrivacy;


    public PrivacyDialog(@NonNull Context context, AgreementPrivacy agreementPrivacy) {
        // Applies the MyDialog style; the listener is kept and is called only on an accepted
        // agreement.
        super(context, R.style.MyDialog);
        this.context = context;
        this.agreementPrivacy = agreementPrivacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        ButterKnife.bind(this);
        // Outside touches don't dismiss the dialog, and back is handled in onKeyDown, so only the
        // buttons close it.
        setCanceledOnTouchOutside(false);

        // The spans below use fixed character offsets into this trimmed layout text, so they
        // depend on its exact wording.
        String str = tvContent.getText().toString().trim();
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff7399e5);   //设置文字颜色
                // setFlags replaces every paint flag with anti-alias alone, which drops the
                // underline the superclass just set, so the links show as coloured text without an
                // underline.
                ds.setFlags(Paint.ANTI_ALIAS_FLAG);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, PrivacyWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", userUrl);
                bundle.putString("title", "用户协议");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff7399e5);   //设置文字颜色
                ds.setFlags(Paint.ANTI_ALIAS_FLAG);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, PrivacyWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", URL);
                bundle.putString("title", "隐私政策");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        };
        // Offsets 40 to 46 and 47 to 53 each cover six characters, and character 46 between them
        // stays plain; the text must be at least 53 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan, 40, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 47, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // A transparent highlight stops the tapped link from flashing a background colour.
        tvContent.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans would
        // not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the window to the full screen width and clears the window background, so only
        // the layout's own drawables show.
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);

    }

    @OnClick({R.id.tv_agreement, R.id.tv_disagree, R.id.iv_check,R.id.tv_user_privacy,R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // Without a tick, agreeing only shows a toast and the dialog stays open.
                if (!isSelected) {
                    Toast.makeText(context, "请先勾选同意繁星用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dismisses first, then stores the agreed flag in SPUtils before notifying the
                // listener.
                this.dismiss();
                //记录已同意更新后的隐私政策
                SPUtils.getInstance().put("app_privacy_update_5.1.5", true);
                agreementPrivacy.onAgreement();
                break;
            case R.id.tv_disagree:
                this.dismiss();
                // Refusing finishes all tracked activities and then ends the process with
                // System.exit(0).
                UtilActivity.finishAll();
                System.exit(0);
                break;
            case R.id.iv_check:
                // Flips the tick state and swaps the image to match it.
                if (isSelected) {
                    isSelected = false;
                    ivCheck.setImageResource(R.mipmap.flower_radio_oval_default);
                } else {
                    isSelected = true;
                    ivCheck.setImageResource(R.mipmap.flower_radio_oval_selected);
                }
                break;
            case R.id.tv_user_privacy:
                Intent intent1 = new Intent(context, PrivacyWebActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", userUrl);
                bundle1.putString("title", "用户协议");
                intent1.putExtras(bundle1);
                context.startActivity(intent1);
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent(context, PrivacyWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", URL);
                bundle.putString("title", "隐私政策");
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is treated like refusing and is consumed by returning true; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
            UtilActivity.finishAll();
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface AgreementPrivacy {
        //同意隐私政策
        void onAgreement();
    }
}
