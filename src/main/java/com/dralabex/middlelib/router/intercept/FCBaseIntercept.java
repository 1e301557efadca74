/*
 * ARouter navigation callback that acts only when a route is not found: onLost starts a new
 * navigation to NONE_PATH, copying the failed postcard's extras and adding its path as the refPath
 * string. The found, arrival and interrupt callbacks are empty.
 */
package com.dralabex.middlelib.router.intercept;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.middlelib.router.map.FCRouterPath;

public class FCBaseIntercept implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {
        ARouter.getInstance().build(FCRouterPath.NONE_PATH)
                .with(postcard.getExtras())
                .withString("refPath", postcard.getPath())
                .navigation();
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }
}
