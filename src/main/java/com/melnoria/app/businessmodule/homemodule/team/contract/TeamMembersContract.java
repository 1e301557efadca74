/*
 * Pairs a team-members view with a presenter that either lists members by level or searches them
 * by nickname; both kinds of result pages go to the same showData method.
 */
package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamMembersListBean;

public interface TeamMembersContract {

    interface View extends IFCBaseView {

        void showData(final TeamMembersListBean data);

        void failureData();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getData(boolean showLoading, String level, int pageNum);

        public abstract void searchTeamList(boolean showLoading, String nickName, int pageNum);
    }
}
