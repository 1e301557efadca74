package com.dralabex.baselib.presenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of the presenters' subscriptions; subclasses call super.accept first and then
 * update their view.
 */
public class ThrowableConsumer implements Consumer<Throwable> {

    private static final String TAG = "ThrowableConsumer";

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e(TAG, "request failed", throwable);
    }
}
