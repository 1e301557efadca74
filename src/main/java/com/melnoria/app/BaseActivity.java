package com.melnoria.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.CookieNewUtil;
import com.dralabex.common.config.Config;

/**
 * Base of the screens that set their own content view (web pages, the environment tool, the
 * fragment host). FCBaseActivity cannot be their base: it builds its frame and binds ButterKnife
 * in onCreate, before these screens set the layouts their bindings need.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    /** Gives these screens the presenters' RxManager and its bus. */
    public FCBasePresenter mPresenter;
    /** Set by the web page: a second tap within the double-tap time is dropped. */
    public boolean isInterceptDoubleClick;
    private long mLastDownTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = new FCBasePresenter();
        UtilActivity.addActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isInterceptDoubleClick && ev.getAction() == MotionEvent.ACTION_DOWN) {
            long last = mLastDownTime;
            mLastDownTime = ev.getEventTime();
            if (mLastDownTime - last < ViewConfiguration.getDoubleTapTimeout()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token"));
    }

    /**
     * A String extra of the starting intent, or "" when there is none.
     */
    public String getBundleString(String key) {
        Bundle bundle = getIntent().getExtras();
        String value = bundle == null ? null : bundle.getString(key);
        return value != null ? value : "";
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Starts an activity; each row of params is {key, value}, put as String extras.
     */
    public void startActivitry(@NonNull Class aimActivity, String[][] params) {
        Intent intent = new Intent(this, aimActivity);
        if (params != null) {
            Bundle bundle = new Bundle();
            for (String[] param : params) {
                bundle.putString(param[0], param[1]);
            }
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows the fragment in the whole window, on the back stack.
     */
    public void addFragmentNeedToStack(Fragment fragment) {
        String tag = fragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * The app cookies a web page reads on the .store.example domain (FCBusinessActivity gives its
     * screens the same ones).
     */
    public void setAppInfoCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String domain = ".store.example";
        cookieManager.setCookie(domain, "platform=android");
        cookieManager.setCookie(domain, "device=" + CookieNewUtil.getDevicedId());
        cookieManager.setCookie(domain, "native_token=" + SPUtils.getInstance().getString("customer_token"));
        cookieManager.setCookie(domain, "version=" + CookieNewUtil.getVersionName(this));
        cookieManager.setCookie(domain, "deviceToken=" + Config.DEVICE_TOKEN);
        cookieManager.setCookie(domain, "device_id=" + Config.DEVICE_ID);
        cookieManager.setCookie(domain, "Domain=" + domain);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        UtilActivity.removeActivity(this);
    }
}
