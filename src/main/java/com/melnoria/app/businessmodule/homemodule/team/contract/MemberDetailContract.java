/*
 * Pairs a member-detail view with its presenter, which loads a page of a member's transaction
 * records and changes the member's remark name.
 */
package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.team.beans.TransactionRecordsBean;

public interface MemberDetailContract {

    interface View extends IFCBaseView {

        void showData(TransactionRecordsBean data);

        void failureData();

        /**
         * type says which action produced the result; the presenter shown passes 1 for a remark
         * change, with the server or error message.
         */
        void showResult(int type, boolean isSuccess, String result);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getData(boolean showLoading, String orderType, String memberId, int pageIndex);

        public abstract void changMemberRemarks(String memberId, String noteName);
    }
}
