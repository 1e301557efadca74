/*
 * Lazily creates one shared service that builds the CourseApi proxy from the shared Retrofit
 * instance and forwards each call to it unchanged, so callers get the Observable the proxy
 * returns.
 */
package com.melnoria.app.businessmodule.coursemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.melnoria.app.businessmodule.coursemodule.bean.CourseListBean;
import com.melnoria.app.businessmodule.coursemodule.training.bean.TrainingBean;

import io.reactivex.Observable;

public class CourseHttpService {

    private volatile static CourseHttpService instance = null ;
    private static CourseApi api;

    public static CourseHttpService getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see only a
        // fully built object, and the second check inside the lock stops two threads from both
        // constructing one.
        if (instance == null) {
            synchronized (CourseHttpService.class) {
                if (instance == null) {
                    instance = new CourseHttpService();
                }
            }
        }
        return instance;
    }

    private CourseHttpService(){
        api = FCRetrofitManager.getInstance().getRetrofit()
                .create(CourseApi.class);
    }

    //获取培训课列表
    public Observable<CommonBaseResponse<CourseListBean>> getTrainingCourseList(int page, int page_size){
        return api.getTrainingCourseList(page,page_size);
    }

    //获取培训详情数据
    public Observable<CommonBaseResponse<TrainingBean>> getTrainingDetailData(String id){
        return api.getTrainingDetailData(id);
    }

}
