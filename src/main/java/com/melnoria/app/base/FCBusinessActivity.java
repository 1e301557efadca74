/*
 * Shared base for the app's presenter-backed activities, adding analytics resume tracking, a
 * version-update check on return from the background, WebView cookie setup and soft-keyboard
 * helpers. onStop clears the inherited isActive flag once no foreground process of this package
 * remains. The next onResume sees the cleared flag and runs the update check. setAppInfoCookies
 * collects device and session values and hands them to syncCookie, which writes and persists them
 * for one domain.
 */
package com.melnoria.app.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;

import com.dralabex.baselib.activity.FCActivitySupportProtocol;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.permission.JumpPermissionManagement;
import com.dralabex.baselibrary.utils.CookieNewUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.version.VersionManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class FCBusinessActivity<T extends FCBasePresenter> extends FCBaseActivity<T> {

    public String intentSource;
    private String mQrCode;


    @Override
    protected void initTasks() {
        super.initTasks();
        // Null when the launching intent has no "qrcode" extra.
        mQrCode = this.getIntent().getStringExtra("qrcode");
    }

    @Override
    protected void onStop(){
        super.onStop();
        // onStop also runs when moving between the app's own screens; the process check keeps the
        // flag set in that case.
        if(!isAppOnForeground()){
            isActive = false;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if ("SplashActivity".equals(getClass().getSimpleName())){
            return;
        }
        // Checks for updates after a return from the background, and each time a MainActivity is
        // resumed on tab position 0. A class named MainActivity must implement
        // FCActivitySupportProtocol, since the cast runs only for it.
        if (!(isActive)
                || ("MainActivity".equals(getClass().getSimpleName()) && ((FCActivitySupportProtocol)this).currentSelPosition() == 0)) {
            VersionManager.getInstance().setActivity(getActivity()).checkVersionUpdate(false,false);
            isActive = true;
        }
    }

    /**
     * Matches only a process whose name equals the package name exactly, so a separate ":suffix"
     * process of the app does not count; a null process list yields false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;


        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    private void syncCookie(String domain, ArrayList<String> cookies) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // A null or empty list skips the loop, but the Domain cookie is still written and
        // persisted.
        if (cookies != null && cookies.size() > 0)
            for (String cookie : cookies) {
                cookieManager.setCookie(domain, cookie);
            }
        cookieManager.setCookie(domain, "Domain=.store.example");

        cookieManager.getCookie(domain);
        // From Lollipop on, flush() writes the cookies out; older versions need the
        // CookieSyncManager created above and its sync().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    public void setAppInfoCookies() {
        ArrayList<String> cookies = new ArrayList<>();
        // Each entry is a name=value pair; a null value becomes the text null through string
        // concatenation.
        cookies.add("platform=" + "android");
        cookies.add("device=" + CookieNewUtil.getDevicedId());
        cookies.add("native_token=" + SPUtils.getInstance().getString("customer_token"));
        cookies.add("version=" + CookieNewUtil.getVersionName(this));
        cookies.add("deviceToken=" + Config.DEVICE_TOKEN);
        cookies.add("device_id=" + Config.DEVICE_ID);
        syncCookie(".store.example", cookies);
    }

    public void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void showSoftInput(EditText editText) {
        // Focus is requested first because the input method is shown for the view that holds
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JumpPermissionManagement.ALERT_WINDOW_REQUEST_CODE) {
            // Posted whatever the result code is, so subscribers have to check the permission
            // state themselves.
            RxBus.$().post("alert_permission_event", "");
        }
    }

    /**
     * Each row of params is a key/value pair: {{"id","7"},{"from","home"}} gives string extras
     * id=7 and from=home. A row shorter than two throws ArrayIndexOutOfBoundsException, and null
     * params start the activity with no extras.
     */
    protected void startActivitryWithBundle( @NonNull Class activityClass, String[][] params ) {
        Intent intent = new Intent(this, activityClass);
        Bundle bundle = new Bundle();
        if (params != null) {
            for (String[] param : params) {
                bundle.putString(param[0], param[1]);
            }
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void initEtHint( EditText edt_num, String hint, int fontSize ) {
        SpannableString ss = new SpannableString(hint);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(fontSize, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edt_num.setHint(new SpannedString(ss));
    }
}
