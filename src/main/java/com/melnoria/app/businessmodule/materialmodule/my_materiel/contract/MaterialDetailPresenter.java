/*
 * Loads one material's detail by id and passes it to the view; the request is added to mRxManager
 * together with the presenter's other subscriptions.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialDetailBean;

public class MaterialDetailPresenter extends MaterialDetailContract.Presenter {
    @Override
    public void materialDetailData(final boolean isPageLoading, String id) {
        // The page loading indicator is shown only when isPageLoading is true, and the error paths
        // below hide it and switch to the error page only in that same case.
        if (isPageLoading)
            mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().getMaterialDetail(id),
                new FCBaseCallBack<CommonBaseResponse<MaterialDetailBean>>() {

                    @Override
                    public void onSuccess(CommonBaseResponse<MaterialDetailBean> body) {
                        // On success the data is handed over first, then loading is hidden and the
                        // page set to normal whether or not loading was shown.
                        mView.showMaterialDetailData(body.getData());
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<MaterialDetailBean> body) {
                        super.onServiceError(body);
                        // Failures always show a message; when the call was not a page load, the
                        // page state is left as it was.
                        mView.showFailMsg(body.getMsg());
                        if (isPageLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String err) {
                        super.onNetWorkError(err);
                        mView.showFailMsg(err);
                        if (isPageLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                }));
    }
}
