package com.dralabex.baselib.utils.notify;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps a presenter's subscriptions so they end together with the presenter.
 */
public class RxManager {

    public RxBus mRxBus = RxBus.$();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void clear() {
        mCompositeDisposable.clear();
    }
}
