/*
 * Gives the app one shared entry point to the material endpoints. getInstance creates the single
 * object under a class lock, and the private constructor builds the MaterialApi proxy from
 * FCRetrofitManager's Retrofit into a static field. Each public method then forwards its arguments
 * unchanged to the matching proxy method and returns its Observable. No request is sent until a
 * caller subscribes.
 */
package com.melnoria.app.businessmodule.materialmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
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

public class MaterialHttpService {

    /**
     * Static, but assigned only in the private constructor, so it is set once when the first
     * instance is built.
     */
    private static MaterialApi api;
    private static MaterialHttpService instance;

    /**
     * The null check sits inside the lock, so concurrent first calls still create only one
     * instance, at the cost of locking on every call.
     */
    public static MaterialHttpService getInstance() {
        synchronized (MaterialHttpService.class) {
            if (null == instance) {
                instance = new MaterialHttpService();
            }
        }
        return instance;
    }

    private MaterialHttpService() {
        // The proxy is bound to whatever Retrofit object the manager returns on this first call,
        // and later calls keep that proxy.
        api = FCRetrofitManager.getInstance().getRetrofit().create(MaterialApi.class);
    }

    public Observable<CommonBaseResponse<MaterialRecommendBean>> getMainMaterialList(int page, int pageSize) {
        return api.getMainMaterialList(page, pageSize);
    }

    public Observable<CommonBaseResponse<CommodityMaterialsBean>> getProductMaterialList(int page, int size) {
        return api.getProductMaterialList(page, size);
    }

    /**
     * Arguments keep the interface's order: productId first, then page and size.
     */
    public Observable<CommonBaseResponse<MaterialsDetailBean>> getMaterialDetailInfo(String productId, int page, int size) {
        return api.getMaterialDetailInfo(productId, page, size);
    }

    public Observable<CommonBaseResponse<MaterielListBean>> getMaterielList() {
        return api.getMaterielList();
    }

    public Observable<CommonBaseResponse<ClassificationListBean>> getMaterialCategory(int page, int pageSize,
                                                                                      String CategoryId, String moduleId) {
        return api.getMaterialCategory(page, pageSize, CategoryId, moduleId);
    }

    /**
     * 添加分享计数
     *
     * @param requestBody
     */
    public Observable<CommonBaseResponse> shareIncrease(RequestBody requestBody) {
        return api.shareIncrease(requestBody);
    }

    public Observable<CommonBaseResponse<OssTokenBean>> getOssToken(int forceToken) {
        return api.getOssToken(forceToken);
    }

    public Observable<CommonBaseResponse<SquareMaterialBean>> getSquareMaterialData(int page, int page_size) {
        return api.getSquareMaterialData(page, page_size);
    }

    /**
     * count goes out as the count query key, not page_size.
     */
    public Observable<CommonBaseResponse<MyMaterialBean>> getMyMaterialData(int page, int count) {
        return api.getMyMaterialData(page, count);
    }

    /**
     * Named differently from the interface method it calls; it hits the square mine-detail path,
     * not the product detail path.
     */
    public Observable<CommonBaseResponse<MaterialDetailBean>> getMaterialDetail(String id) {
        return api.getMaterialDetailData(id);
    }

    public Observable<CommonBaseResponse> uploadMaterial(RequestBody requestBody) {
        return api.uploadMaterial(requestBody);
    }
}
