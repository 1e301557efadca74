/*
 * Displays one web page in a plain WebView with JavaScript and pinch zoom enabled, loading the url
 * and title given in the launch extras. The title bar's right button is hidden and its left button
 * finishes the screen.
 */
package com.melnoria.app.modules.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnoria.app.BaseActivity;
import com.melnoria.app.R;
import com.melnoria.app.widget.TitlebarView;

public class PrivacyWebActivity extends BaseActivity {
    private WebView webView;
    private TitlebarView title_view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        webView = (WebView) findViewById(R.id.dwebview);

        // 全局配置
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);   //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // 缩放操作
        webSettings.setSupportZoom(true); //支持缩放，是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        title_view = (TitlebarView) findViewById(R.id.title_view);

        // init runs after title_view has been looked up, because it configures that view.
        init();

    }

    private void init() {
        // Both values come from the launch extras under the keys url and title, as PrivacyDialog
        // sets them.
        String url = getBundleString("url");
        String title = getBundleString("title");
        title_view.setRightVisible(View.GONE);
        title_view.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // An empty title keeps the layout's default title text.
        if (!TextUtils.isEmpty(title)) {
            title_view.setTitle(title);
        }
        webView.loadUrl(url);
    }

}
