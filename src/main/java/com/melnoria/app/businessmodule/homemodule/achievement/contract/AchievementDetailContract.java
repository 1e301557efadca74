/*
 * Defines the view–presenter pair for one user's achievement detail. The View takes
 * AchievementDetailData, and the Presenter, which AchievementDetailPresenter implements, loads by
 * date, page and user_id.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementDetailData;

public interface AchievementDetailContract {

    interface View extends IFCBaseView {

        void showData(AchievementDetailData data);
    }

    abstract class Presenter extends FCBasePresenter<View> {

        public abstract void getData(boolean showLoading, String date, int page, String user_id);
    }
}
