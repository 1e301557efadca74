package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import android.text.TextUtils;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RechargeRecordData;

/**
 * 功能描述：充值提现记录
 */
public class RechargeRecordPresenter extends RechargeRecordContract.Presenter {

    /**
     * Shows no loader itself. A null withdrawSource counts as empty too, so it also queries
     * recharge records. Both failure paths end in failureData, so the view handles them alike.
     */
    @Override
    public void getData(int pageNumber, String withdrawSource) {
        // 无 withdrawSource 时查询充值记录，否则查询提现记录
        mRxManager.add(toNewSubscribe(TextUtils.isEmpty(withdrawSource)?HomeHttpService.getInstance().rechargeRecord(pageNumber):HomeHttpService.getInstance().cashRecord(pageNumber,withdrawSource),new FCBaseCallBack<CommonBaseResponse<RechargeRecordData>>(){
            @Override
            public void onSuccess(CommonBaseResponse<RechargeRecordData> response) {
                mView.showData(response.getData());
            }

            @Override
            public void onServiceError(CommonBaseResponse<RechargeRecordData> response) {
                super.onServiceError(response);
                mView.failureData();
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                mView.failureData();
            }
        }));
    }
}
