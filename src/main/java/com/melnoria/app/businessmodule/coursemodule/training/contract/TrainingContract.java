/*
 * Pairs the training-detail screen with its presenter: loadTrainingData fetches one item by id and
 * answers the View through showTrainingData, or showFailMsg on failure.
 */
package com.melnoria.app.businessmodule.coursemodule.training.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.coursemodule.training.bean.TrainingBean;

public interface TrainingContract {

    interface View extends IFCBaseView {

        void showTrainingData(TrainingBean bean);

        void showFailMsg(String msg);

    }

    abstract class Presenter extends FCBasePresenter<View> {

        public abstract void loadTrainingData(boolean isShowLoading,String id);
    }
}
