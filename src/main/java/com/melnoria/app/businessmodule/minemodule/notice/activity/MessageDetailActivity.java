/*
 * Shows one notice: it takes the id passed in through the route, asks the presenter for that
 * notice, then fills in the title, the time and an HTML body shown in a WebView. The WebView is
 * set up in requireInitUIAndData before the first request, so content that arrives in showData is
 * drawn with those settings. A tap on the error view repeats the same request with the same id.
 */
package com.melnoria.app.businessmodule.minemodule.notice.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.notice.beans.MarketDetailBean;
import com.melnoria.app.businessmodule.minemodule.notice.contract.MessageDetailContract;
import com.melnoria.app.businessmodule.minemodule.notice.contract.MessageDetailPresenter;

/**
 * 通知详情页面
 */

@Route(path = "/message/notice/detail")
public class MessageDetailActivity extends FCBaseActivity<MessageDetailPresenter> implements MessageDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Filled by ARouter injection from the "id" extra; it stays null if the route was opened
     * without it and is passed unchanged to every request.
     */
    @Autowired(name = "id")
    String id;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.message_detail));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode makes the page scale to the screen width instead of
        // the default narrow layout.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultFontSize(32);

        // TEXT_AUTOSIZING exists only from API 19 (KITKAT), so older devices fall back to the
        // NORMAL layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // Asks for the notice with the injected id; the reply comes back through showData.
        mPresenter.getData(true, id);

    }

    @Override
    public void showData(MarketDetailBean data) {

        tvTitle.setText(data.getTitle());

        tvTime.setText(data.getCreate_at());

        // With a null base URL the HTML is loaded as about:blank, so it has no origin for relative
        // links; the MIME type and encoding are both declared as UTF-8 so non-ASCII text shows
        // correctly.
        webView.loadDataWithBaseURL(null, data.getContent(), "text/html;charset=utf-8", "utf-8", null);

    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        mPresenter.getData(true, id);
    }
}
