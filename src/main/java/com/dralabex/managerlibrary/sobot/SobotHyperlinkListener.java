package com.dralabex.managerlibrary.sobot;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.managerlibrary.router.ARouterPath;
import com.sobot.chat.listener.HyperlinkListener;

/**
 * Opens a link tapped in the customer-service chat in the app's web page.
 */
public class SobotHyperlinkListener implements HyperlinkListener {

    @Override
    public void onUrlClick(Context context, String url) {
        ARouter.getInstance().build(ARouterPath.WEB_ACTIVITY)
                .withString("routeUrl", url)
                .navigation(context);
    }
}
