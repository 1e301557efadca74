package com.melnoria.app.testing;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnoria.app.App;

import butterknife.internal.DebounceReset;

/**
 * The real App, started after a reset of the libraries' static state (Robolectric reuses one class
 * loader for many tests, and ARouter would otherwise skip its init and keep the first test's context),
 * with the environment setting pointed at the stand-in API server, as the environment screen would.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        LogisticsCenter.suspend();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitializedYet) {
            // first test in this sandbox
        }
        DebounceReset.reset();
        StubServer.useIn(this);
        super.onCreate();
    }
}
