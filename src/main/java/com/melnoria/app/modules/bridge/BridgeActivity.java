/*
 * Hosts an H5 page in a DSBridge DWebView under a native title bar, and the page can change the
 * bar's title, colours and right button through JsApi. onCreate configures the WebView. init then
 * picks the URL and title from ARouter extras or the bundle, creates JsApi and installs the
 * WebView clients, and addListener wires the title-bar and JsApi callbacks. Back presses and the
 * left button go through goBack, where a finish type set through JsApi takes precedence over
 * WebView history. RxBus and EventBus events are forwarded to the page as JavaScript handler
 * calls, and both buses are released in onDestroy.
 */
package com.melnoria.app.modules.bridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationAction;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.dralabex.common.config.Config;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.melnoria.app.BaseActivity;
import com.melnoria.app.R;
import com.melnoria.app.utils.CommonUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * 承载H5页面的WebView容器，通过JsApi与H5交互
 */

@Route(path = "/web/BridgeActivity")
public class BridgeActivity extends BaseActivity {

    @BindView(R.id.dwebview)
    DWebView dwebView;
    @BindView(R.id.title_bar)
    View titleBar;
    @BindView(R.id.title_view)
    FCNavigationBar title_view;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.view_divice)
    View viewDevice;
    /**
     * Created in init and used by goBack, onResume and onDestroy, so those methods assume init has
     * run.
     */
    private JsApi jsApi;
    public boolean isInterceptBack = false;
    /**
     * Stays true until the first onReceivedTitle, which records firstTitle; the close button
     * compares later titles against it.
     */
    public boolean isFirstLoad = true;
    String firstTitle;
    String title;
    @Autowired(name = "routeUrl")
    String routeUrl;
    @Autowired(name = "routeTitle")
    String routeTitle;
    String url;
    /**
     * Right-button settings from the page's title message. While target is empty, right-button
     * taps do nothing.
     */
    String navTitle = "";
    String navIcon;
    String target;
    String targetID;
    Disposable disposable;
    /**
     * Request code of the image picker; onActivityResult matches picker results by it.
     */
    int REQUEST_CODE_FILE_PICKER = 100;
    /**
     * openFileInput keeps the pending chooser callback here or in the field below; each is
     * answered once and then cleared.
     */
    ValueCallback<Uri> mFileUploadCallbackLowVersion;
    ValueCallback<Uri[]> mFileUploadCallbackHighVersion;
    RxBus rxBus;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        EventBusManager.register(this);
        if (Build.VERSION.SDK_INT >= 21) {
            // Must run before any WebView exists, so it comes before setContentView, which
            // inflates the DWebView.
            DWebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_bridge);
        ButterKnife.bind(this);
        // Fills routeUrl and routeTitle from the Intent; init reads them, so injection must come
        // first.
        ARouter.getInstance().inject(this);
        WebSettings settings = dwebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//关键点
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件

        /*
        (1)LOAD_CACHE_ONLY:不使用网络，只读取本地缓存数据
        (2)LOAD_DEFAULT:（默认）根据cache-control决定是否从网络上取数据。
        (3)LOAD_NO_CACHE:不使用缓存，只从网络获取数据.
        (4)LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        */
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不适用缓存
        settings.setAllowFileAccess(true);              //设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);      //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        String userAgent = settings.getUserAgentString();
        // Appends a fixed marker to the default user agent, so requests from this container carry
        // it.
        userAgent += " app:xrkb";
        settings.setUserAgentString(userAgent);//设置请求userAgent身份

        title_view.setLineHidden(true);
        // init creates jsApi and addListener registers on it, so swapping these two calls would
        // throw a NullPointerException.
        init();
        addListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to goBack and super is skipped, so the default finish-on-back never runs; the
        // finish type or the page history decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addListener() {
        // The left button acts like back. Any other action opens the target that the page
        // supplied, and does nothing while target is empty.
        title_view.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int action) {
                if (action == FCNavigationAction.NAV_LEFT_CLICK) {
                    goBack();
                } else {
                    if (!TextUtils.isEmpty(target)) {
                        CommonUtil.goAnyWhere(BridgeActivity.this, target, targetID);
                    }
                }
            }

        });
        // The page sends a JSON string. Parsing and view updates are posted to the UI thread
        // because JavaScript interface calls may arrive on another thread.
        jsApi.setTitleListener(params -> {
            runOnUiThread(() -> {
                try {
                    JSONObject object = new JSONObject(params);
                    // optString returns an empty string for an absent key, so a message without
                    // target clears any earlier target.
                    navTitle = object.optString("itemTitle");//按钮名称
                    navIcon = object.optString("itemIcon");//按钮图标
                    target = object.optString("target");//target
                    targetID = object.optString("targetID");//targetID
                    String navTextColor = object.optString("navTextColor");//navTextColor
                    title_view.setRightBtnText(navTitle);
                    //设置字体颜色
                    if (!TextUtils.isEmpty(navTextColor)) {
                        // An invalid colour string makes parseColor throw
                        // IllegalArgumentException, which is caught below; the text and target set
                        // above stay applied.
                        title_view.setRightBtnTextColor(Color.parseColor(navTextColor));
                    }
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            });

        });
    }

    @Override
    public boolean isLogin() {
        // Counts as logged in when a non-empty customer_token is stored in preferences.
        String token = SPUtils.getInstance().getString("customer_token");
        return !TextUtils.isEmpty(token);
    }

    private void goBack() {
        // A non-empty finish type is handled by finishType, and the press goes no further.
        // Otherwise WebView history is popped, and the activity finishes only when no history is
        // left.
        if (jsApi != null && !TextUtils.isEmpty(jsApi.getFinishType())) {
            finishType();
            return;
        }
        if (dwebView.canGoBack()) {
            dwebView.goBack();
        } else {
            finish();
        }
    }

    private void init() {
        // A non-empty ARouter routeUrl wins; otherwise url and title come from the launching
        // bundle. Both paths call setAppInfoCookies before the page is loaded below.
        if (routeUrl != null && routeUrl.length() > 0) {
            url = routeUrl;
            setAppInfoCookies();
            title = routeTitle;
            firstTitle = title;
        } else {
            url = getBundleString("url");
            setAppInfoCookies();
            title = getBundleString("title");
            firstTitle = getBundleString("title");
        }

        if (!TextUtils.isEmpty(title)) {
            title_view.setTitle(title);
        }
        jsApi = new JsApi(this);

        // Exposes jsApi's methods to the page with no namespace.
        dwebView.addJavascriptObject(jsApi, null);
        dwebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                if (!TextUtils.isEmpty(webTitle)) {
                    // A title that appears inside the current URL, for example one equal to the
                    // URL itself, is not shown, and the previous title stays.
                    if (!view.getUrl().contains(webTitle)) {
                        title = webTitle;
                        title_view.setTitle(webTitle);
                    }
                }
                // The first title reported, even an empty one, becomes the baseline for the close
                // button.
                if (isFirstLoad) {
                    firstTitle = webTitle;
                    isFirstLoad = false;
                }


                // Example: the first page is titled Home, and following a link to a page titled
                // Detail shows the close button; going back to Home hides it again. An empty
                // baseline keeps it hidden.
                if (TextUtils.isEmpty(firstTitle) || firstTitle.equals(webTitle)) {
                    close.setVisibility(View.GONE);
                } else {
                    close.setVisibility(View.VISIBLE);
                }
            }

            // Older WebViews call these openFileChooser overloads. Each one ends in openFileInput
            // with the single-Uri callback, and the accept type and capture hints are not passed
            // on.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, null);
            }

            void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                openFileInput(uploadFile, null, false);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that onActivityResult will answer
                // filePathCallback.
                if (Build.VERSION.SDK_INT >= 21) {
                    openFileInput(null, filePathCallback, fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                    return true;
                } else {
                    return false;
                }
            }

            @SuppressLint("NewApi")
            void openFileInput(ValueCallback<Uri> fileUploadCallbackFirst, ValueCallback<Uri[]> fileUploadCallbackSecond, boolean openMultiple) {

                // A callback that is still pending gets null before it is replaced, so the earlier
                // request is not left waiting.
                if (mFileUploadCallbackLowVersion != null) {
                    mFileUploadCallbackLowVersion.onReceiveValue(null);
                }
                mFileUploadCallbackLowVersion = fileUploadCallbackFirst;
                if (mFileUploadCallbackHighVersion != null) {
                    mFileUploadCallbackHighVersion.onReceiveValue(null);
                }
                mFileUploadCallbackHighVersion = fileUploadCallbackSecond;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                // Multi-select is requested only when the page asked for MODE_OPEN_MULTIPLE and
                // the platform has EXTRA_ALLOW_MULTIPLE.
                if (openMultiple && Build.VERSION.SDK_INT >= 18) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                // The chooser asks for images whatever the page accepts.
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_CODE_FILE_PICKER);
            }
        });
        dwebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Reaching the close route finishes the activity, but the URL still goes to the
                // default handling.
                if (url.contains("https://www.shop.example/#/WebViewClose")) {
                    finish();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Downloads are not handled in the WebView; the URL goes to whichever app can view it.
        dwebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // 系统浏览器下载
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
        dwebView.loadUrl(url);
        // An empty url is reported to the user with a toast.
        if (TextUtils.isEmpty(url)) {
            showToast("加载数据为空");
        }
        // onDestroy undoes each of these subscriptions by name.
        rxBus = RxBus.$();
        event_bus_register("notice");
        event_bus_register("head");
        event_bus_register("nikeName");
        event_bus_register("wxqr");
        event_bus_register("cancleLogin");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // Cookies are refreshed only when a token is now stored, but the page reloads in either
        // case.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token"))) {
            setAppInfoCookies();
        }
        dwebView.reload();
    }

    private void event_bus_register(String eventName) {
        rxBus.OnEvent(rxBus.register(eventName), s -> {
            // Four task events are forwarded by name to the page's taskCenterHandler, and
            // cancleLogin goes to its own handler.
            if ("notice".equals(eventName) | "head".equals(eventName) | ("nikeName").equals(eventName) | "wxqr".equals(eventName)) {
                tast_notify_h5(eventName);
            } else if ("cancleLogin".equals(eventName)) {
                cancle_login_notify_h5();
            }

        });
    }

    private void cancle_login_notify_h5() {
        // The page's reply is ignored.
        dwebView.callHandler("cancleLogin", new Object[]{"cancleLogin"}, val -> {
        });
    }

    // 通知H5
    private void tast_notify_h5(String eventName) {
        dwebView.callHandler("taskCenterHandler", new Object[]{eventName}, val -> {
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page reloads only when jsApi.isResume() is true. The notice below is sent on every
        // resume while Config.task_notify is set.
        if (jsApi.isResume()) {
            dwebView.reload();
        }
        // 回到前台时通知H5
        if (Config.task_notify) {
            tast_notify_h5("notice");
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView, then drops both bus registrations; rxBus is set to null so this
        // unregister block does not run twice.
        dwebView.destroy();
        EventBusManager.unRegister(this);
        if (rxBus != null) {
            rxBus.unregister("notice");
            rxBus.unregister("head");
            rxBus.unregister("nikeName");
            rxBus.unregister("wxqr");
            rxBus.unregister("cancleLogin");
            rxBus = null;
        }
        super.onDestroy();
        // Runs after super.onDestroy and relies on the jsApi created in init.
        jsApi.closeDilog();
        if (disposable != null) disposable.dispose();
    }

    @OnClick(R.id.close)
    void onClick(View v) {
        if (v.getId() == R.id.close) {
            finish();
        }
    }

    private void finishType() {
        // Only two finish types have an effect: logOffSuccess logs out and goes home, and
        // teaseSuccess goes back through jsApi. With any other non-empty value, goBack returns
        // after this call and the press has no effect.
        String funName = jsApi.getFinishType();
        switch (funName) {
            case "logOffSuccess":// 注销成功
                jsApi.logOutAndGoHome("");
                break;
            case "teaseSuccess":
                jsApi.back("");
                break;
        }
    }

    /**
     * Posts to the UI thread, so callers on other threads can use it. The title field is updated
     * even when the bar is not bound.
     */
    public void setTitle(String title) {
        runOnUiThread(() -> {
            this.title = title;
            if (title_view != null) {
                title_view.setTitle(title);
            }
        });
    }

    /**
     * Style "1" switches the back arrow, title and close icon to white. Any other value, including
     * null, restores the dark set.
     */
    public void changeTitleStyle(String style) {
        runOnUiThread(() -> {
            if ("1".equals(style)) {
                title_view.setLeftImageBtn(R.mipmap.white_left);
                title_view.setTitleColor(R.color.white);
                close.setImageResource(R.mipmap.icon_white_finish);
            } else {
                title_view.setLeftImageBtn(R.mipmap.point_back_icon);
                title_view.setTitleColor(R.color.black);
                close.setImageResource(R.mipmap.finish);
            }
        });
    }

    /**
     * A null or unparsable colour leaves the bar unchanged. Otherwise the bar and status bar take
     * the colour, and fontColorType "0" picks a white title and icons while any other value picks
     * dark ones; for example ("0", "#000000") gives a black bar with white controls.
     */
    public void changeNavigationBarColor(String fontColorType, String color) {
        runOnUiThread(() -> {
            if (color != null) {
                int parsedColor;
                try {
                    parsedColor = Color.parseColor(color);
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
                title_view.getmRootView().setBackgroundColor(parsedColor);
                StatusBarUtil.setStatusBarColor(this, parsedColor);
                if ("0".equals(fontColorType)) {
                    title_view.setLeftImageBtn(R.mipmap.white_left);
                    title_view.setTitleColor(R.color.white);
                    close.setImageResource(R.mipmap.icon_white_finish);
                } else {
                    title_view.setLeftImageBtn(R.mipmap.point_back_icon);
                    title_view.setTitleColor(R.color.black);
                    close.setImageResource(R.mipmap.finish);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 7 with RESULT_OK finishes the page. It is checked separately from the picker
        // branch below.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            finish();
        }
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    // Only one callback is expected to be pending. The single-Uri callback is
                    // served first, with intent.getData().
                    if (mFileUploadCallbackLowVersion != null) {
                        mFileUploadCallbackLowVersion.onReceiveValue(intent.getData());
                        mFileUploadCallbackLowVersion = null;
                    } else if (mFileUploadCallbackHighVersion != null) {
                        Uri[] dataUris = null;
                        try {
                            // A single pick arrives as the data string. A multi-pick has none and
                            // lists its items in ClipData, so two selected images give a
                            // two-element array.
                            if (intent.getDataString() != null) {
                                dataUris = new Uri[]{Uri.parse(intent.getDataString())};
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    if (intent.getClipData() != null) {
                                        final int numSelectedFiles = intent.getClipData().getItemCount();
                                        dataUris = new Uri[numSelectedFiles];
                                        for (int i = 0; i < numSelectedFiles; i++) {
                                            dataUris[i] = intent.getClipData().getItemAt(i).getUri();
                                        }
                                    } else {
                                        dataUris = null;
                                    }
                                } else {
                                    dataUris = null;
                                }
                            }
                        } catch (Exception e) {
                            // 读取中途出错时保留已取到的部分
                        }
                        // The callback is always answered, possibly with null, and then cleared so
                        // a later chooser can open.
                        mFileUploadCallbackHighVersion.onReceiveValue(dataUris);
                        mFileUploadCallbackHighVersion = null;
                    }
                }
            } else {
                // A cancelled pick answers whichever callback is pending with null.
                if (mFileUploadCallbackLowVersion != null) {
                    mFileUploadCallbackLowVersion.onReceiveValue(null);
                    mFileUploadCallbackLowVersion = null;
                } else if (mFileUploadCallbackHighVersion != null) {
                    mFileUploadCallbackHighVersion.onReceiveValue(null);
                    mFileUploadCallbackHighVersion = null;
                }
            }
        }
    }
}
