/*
 * Shows a frozen-account notice. The title comes from a string resource, and the body is the
 * content text carried by the launching intent.
 */
package com.melnoria.app.businessmodule.usermodule.login;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;

/**
 * The notice a log-in of a frozen account ends on: why the account was frozen ("content").
 */
@Route(path = "/login/BanAccountActivity")
public class BanAccountActivity extends FCBusinessActivity {

    /**
     * Set by the ARouter injector from the "content" extra; null if the extra is absent or
     * injection has not run.
     */
    @Autowired(name = "content")
    String content;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_ban_account;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(R.string.ban_account_title);
    }

    /**
     * Reads content here, so it must be injected before this point; a null value leaves the text
     * empty.
     */
    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
    }
}
