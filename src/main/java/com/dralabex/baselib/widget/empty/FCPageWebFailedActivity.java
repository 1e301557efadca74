/*
 * Shows a help screen for a failed network connection, opened from the guide text on
 * FCPageStateView. It gives its layout to the FCBaseActivity hooks, titles the navigation bar and
 * hides its divider, then fills two text views with fixed troubleshooting steps.
 */
package com.dralabex.baselib.widget.empty;

import android.os.Bundle;
import android.widget.TextView;

import com.dralabex.baselib.R;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;

/**
 * 未接入网络或未能连接互联网
 */
public class FCPageWebFailedActivity extends FCBaseActivity {

    private TextView mTextView1, mTextView2;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_base_web_failed;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar barView) {
        barView.setTitle("未能连接到互联网").setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mTextView1 = (TextView) this.findViewById(R.id.tv_base_guide_text_1);
        mTextView2 = (TextView) this.findViewById(R.id.tv_base_guide_text_2);
        mTextView1.setText("如需要连接到互联网，可以参照以下方法:\n·检查手机中的无线局域网设置，查看是否有可接入的无线局域网信号。\n·检查手机是否已接入移动网络，并且手机没有被停机。");
        mTextView2.setText("如果您已接入无线局域网:\n·请检查您所连接的无线局域网热点是否已接入互联网，或该热点是否已允许您的设备访问互联网。");
    }
}
