/*
 * Pairs a course-list screen with its presenter: loadCourseList fetches one page by number and
 * answers the View through showCourseList, or showFailMsg on failure.
 */
package com.melnoria.app.businessmodule.coursemodule.index.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.coursemodule.bean.CourseListBean;

public interface CourseContract {

    interface View extends IFCBaseView {

        void showCourseList(CourseListBean bean);

        void showFailMsg(String msg);

    }

    abstract class Presenter extends FCBasePresenter<View> {

        public abstract void loadCourseList(boolean isShowLoading,int page);
    }
}
