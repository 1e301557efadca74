/*
 * Declares the Retrofit endpoints for training courses: a paged list GET taking page and page_size
 * queries, and a detail GET keyed by id, each returning an RxJava Observable of the common
 * response wrapper.
 */
package com.melnoria.app.businessmodule.coursemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.melnoria.app.businessmodule.coursemodule.bean.CourseListBean;
import com.melnoria.app.businessmodule.coursemodule.training.bean.TrainingBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CourseApi {

    //获取培训课列表
    @GET("/v1/training_course/list")
    Observable<CommonBaseResponse<CourseListBean>> getTrainingCourseList(
            @Query("page") int page,
            @Query("page_size") int page_size
    );

    //获取培训详情数据
    @GET("/v1/training_course/detail")
    Observable<CommonBaseResponse<TrainingBean>> getTrainingDetailData(
            @Query("id") String id
    );
}
