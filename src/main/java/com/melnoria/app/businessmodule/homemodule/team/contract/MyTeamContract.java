/*
 * Pairs the my-team view with a presenter whose single call loads the team list, delivered to the
 * view as data or as a failure signal.
 */
package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamListBean;

public interface MyTeamContract {

    interface View extends IFCBaseView {

        void showData(final TeamListBean data);

        void failureData();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getData(boolean showLoading);
    }
}
