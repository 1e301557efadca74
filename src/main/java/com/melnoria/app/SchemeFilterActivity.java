/*
 * Forwards an incoming link's URI to ARouter and finishes itself once routing resolves. When there
 * is no URI, or no route matches it, it opens the /index/MainActivity route instead.
 */
package com.melnoria.app;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Scheme处理中间类
 */
public class SchemeFilterActivity extends AppCompatActivity {

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            ARouter.getInstance().build(uri).navigation(this, new NavCallback() {
                @Override
                public void onArrival( Postcard postcard ) {
                    // Finishes only after arrival, so this activity does not stay under the opened
                    // screen.
                    SchemeFilterActivity.this.finish();
                }


                @Override
                public void onLost( Postcard postcard ) {
                    // No route is registered for the URI, so it falls back to the main screen
                    // rather than leaving an empty activity.
                    super.onLost(postcard);
                    ARouter.getInstance()
                            .build("/index/MainActivity")
                            .navigation(SchemeFilterActivity.this);
                    SchemeFilterActivity.this.finish();
                }
            });
        } else {
            ARouter.getInstance()
                    .build("/index/MainActivity")
                    .navigation(SchemeFilterActivity.this);
            this.finish();
        }
    }
}
