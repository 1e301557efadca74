/*
 * Declares the feedback screen's MVP pairing: an empty view interface and an abstract presenter
 * bound to that view.
 */
package com.melnoria.app.businessmodule.minemodule.feedback.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

public interface FeedbackContract {

    interface View extends IFCBaseView {

    }

    abstract class Presenter extends FCBasePresenter<View> {

    }
}
