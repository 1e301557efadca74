/*
 * Runs the start-up gate. The consent dialog appears unless a stored flag says consent was given;
 * the server config is fetched next, and once that call finishes the screen routes by login state
 * and closes itself.
 */
package com.melnoria.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.modules.main.PrivacyDialog;

/**
 * Launcher: privacy consent once per policy version, then the server config, then Login, the ban
 * notice (a stored disabled flag) or Main.
 */
public class SplashActivity extends FCBusinessActivity {

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // loadConfig is reached only from this flag or from the dialog's agreement callback, so
        // without agreement the splash stays where it is.
        if (SPUtils.getInstance().getBoolean("app_privacy_update_5.1.5")) {
            loadConfig();
        } else {
            new PrivacyDialog(this, new PrivacyDialog.AgreementPrivacy() {
                @Override
                public void onAgreement() {
                    loadConfig();
                }
            }).show();
        }
    }

    /**
     * Goes on when the config call ends either way; a failed call leaves the defaults.
     */
    private void loadConfig() {
        SystemConfigStorage.getInstance().getSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess() {
                next();
            }

            @Override
            public void onFailed(String msg) {
                next();
            }
        });
    }

    private void next() {
        // The config call can return after the splash was closed; this check stops a second screen
        // from opening at that point.
        if (isFinishing()) {
            return;
        }
        // The ban check comes first because a disabled user is still logged in and would otherwise
        // fall into the Main branch.
        if (UserDataManager.getInstance().isSystemLogin() && UserDataManager.getInstance().isUserDisable()) {
            ARouter.getInstance().build("/login/BanAccountActivity").navigation(this);
        } else if (UserDataManager.getInstance().isSystemLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            ARouter.getInstance().build("/user/login").navigation(this);
        }
        // Every branch is followed by finish, so pressing back on the next screen does not return
        // to the splash.
        finish();
    }
}
