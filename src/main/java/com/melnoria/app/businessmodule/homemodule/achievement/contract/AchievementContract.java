/*
 * Defines the view–presenter pair for the achievement index. The View takes AchievementData
 * through showData, and the Presenter, which AchievementPresenter implements, loads a page through
 * getData(showLoading, page).
 */
package com.melnoria.app.businessmodule.homemodule.achievement.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementData;

public interface AchievementContract {

    interface View extends IFCBaseView {

        void showData(AchievementData data);
    }

    abstract class Presenter extends FCBasePresenter<View> {

        public abstract void getData(boolean showLoading, int page);
    }
}
