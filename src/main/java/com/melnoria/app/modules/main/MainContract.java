/*
 * Main screen MVP contract. The view shows an unread message count or an error text, and the
 * presenter must supply getMessageNumber; its onStart does nothing.
 */
package com.melnoria.app.modules.main;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.melnoria.app.modules.main.bean.MessageNumberBean;

public interface MainContract {

    interface View extends BaseView {

        void showMessageNumber(MessageNumberBean msgNumberBean);
        void error(String errorMsg);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }

        public abstract void getMessageNumber();
    }
}
