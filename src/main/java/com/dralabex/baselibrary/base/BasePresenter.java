/*
 * Presenter base for this module that adds an abstract onStart step.
 */
package com.dralabex.baselibrary.base;

import com.dralabex.baselib.presenter.FCBasePresenter;

public abstract class BasePresenter<V extends BaseView> extends FCBasePresenter<V> {

    public abstract void onStart();
}
