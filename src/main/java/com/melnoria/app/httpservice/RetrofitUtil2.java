package com.melnoria.app.httpservice;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.goods.SimpleProductDetailData;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The product detail, specification and add-to-cart calls of Api on the app's Retrofit.
 */
public class RetrofitUtil2 {
    private static RetrofitUtil2 instance;
    private final Api api;

    public static synchronized RetrofitUtil2 getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil2();
        }
        return instance;
    }

    private RetrofitUtil2() {
        api = FCRetrofitManager.getInstance().getRetrofit().create(Api.class);
    }

    /**
     * integralCode and specialCartType are the route's params and gradeType; null leaves them out.
     */
    public Observable<CommonBaseResponse<SimpleProductDetailData>> simpleProductDetail(String productId, String integralCode, String specialCartType) {
        return api.simpleProductDetail(productId, integralCode, specialCartType);
    }

    public Observable<CommonBaseResponse<ProductSpecificationData>> productSpecification(String productId) {
        return api.productSpecification(productId);
    }

    public Observable<CommonBaseResponse<Map<String, String>>> purchaseCartAdd(RequestBody body) {
        return api.purchaseCartAdd(body);
    }
}
