/*
 * Declares the material module's HTTP endpoints as a Retrofit interface, each returning an RxJava
 * Observable of CommonBaseResponse typed with the bean for that endpoint. GET methods pass their
 * arguments as query parameters, and the two POST methods send a RequestBody built by the caller.
 * MaterialHttpService creates the implementation from a shared Retrofit instance and forwards
 * calls to it unchanged.
 */
package com.melnoria.app.businessmodule.materialmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialDetailBean;
import com.melnoria.app.businessmodule.materialmodule.bean.MyMaterialBean;
import com.melnoria.app.businessmodule.materialmodule.bean.OssTokenBean;
import com.melnoria.app.businessmodule.materialmodule.bean.SquareMaterialBean;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean.CommodityMaterialsBean;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean.MaterialsDetailBean;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;
import com.melnoria.app.businessmodule.materialmodule.material_classification.beans.ClassificationListBean;
import com.melnoria.app.businessmodule.materialmodule.materiel.beans.MaterielListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it from the host root of the base URL and drops
 * any path segment in that base URL.
 */
public interface MaterialApi {

    /**
     * Retrofit turns the ints into query text, for example page 1 and size 20 become
     * page=1&page_size=20.
     */
    @GET("/v1/material/index/get")
    Observable<CommonBaseResponse<MaterialRecommendBean>> getMainMaterialList(@Query("page") int page, @Query("page_size") int size);

    /**
     * 获取商品素材库列表
     *
     * @param page
     * @param size
     * @return
     */
    @GET("/v1/material/product/list")
    Observable<CommonBaseResponse<CommodityMaterialsBean>> getProductMaterialList(@Query("page") int page, @Query("page_size") int size);

    /**
     * A null productId makes Retrofit leave product_id out of the query rather than send an empty
     * value.
     */
    @GET("/v1/material/product/detail")
    Observable<CommonBaseResponse<MaterialsDetailBean>> getMaterialDetailInfo(@Query("product_id") String productId,
                                                                              @Query("page") int page, @Query("page_size") int size);

    /**
     * 获取展架简介
     *
     * @return
     */
    @GET("/v1/material/introduction/get")
    Observable<CommonBaseResponse<MaterielListBean>> getMaterielList();

    /**
     * 获取素材库分类列表
     *
     * @param page
     * @param pageSize
     * @param categoryId
     * @param moduleId
     * @return
     */
    @GET("/v1/material/category/get")
    Observable<CommonBaseResponse<ClassificationListBean>> getMaterialCategory(@Query("page") int page, @Query("page_size") int pageSize,
                                                                               @Query("category_id") String categoryId, @Query("module_id") String moduleId);


    /**
     * 添加分享计数
     *
     * @param requestBody
     * @return
     */
    @POST("/v1/material/share/increase")
    Observable<CommonBaseResponse> shareIncrease(@Body RequestBody requestBody);

    /**
     * forceToken is sent unchanged as the force_token query value.
     */
    @GET("/v1/material/square/sts_token_get")
    Observable<CommonBaseResponse<OssTokenBean>> getOssToken(@Query("force_token") int forceToken);

    /**
     * The square index paginates with page_size, while the mine list below uses count, so callers
     * must not swap the two names.
     */
    @GET("/v1/material/square/index")
    Observable<CommonBaseResponse<SquareMaterialBean>> getSquareMaterialData(@Query("page") int page,
                                                                             @Query("page_size") int page_size);

    /**
     * Paging here sends count as the size key, unlike the page_size used by the other list
     * endpoints.
     */
    @GET("/v1/material/square/mine")
    Observable<CommonBaseResponse<MyMaterialBean>> getMyMaterialData(@Query("page") int page,
                                                                     @Query("count") int count);

    @GET("/v1/material/square/mine/detail")
    Observable<CommonBaseResponse<MaterialDetailBean>> getMaterialDetailData(@Query("id") String id);

    /**
     * The caller chooses the body's content and media type, and the raw CommonBaseResponse leaves
     * its data untyped.
     */
    @POST("/v1/material/square/user/upload")
    Observable<CommonBaseResponse> uploadMaterial(@Body RequestBody requestBody);

}
