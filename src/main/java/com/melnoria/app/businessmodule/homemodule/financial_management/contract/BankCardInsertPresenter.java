/*
 * Backs the add-bank-card screen with three requests, each posting its outcome back to the view.
 * getBankInfo drives the page loader and page state. getCaptcha builds its body with
 * CashIndexPresenter.captchaBody and reports through captchaSuccess. bindBankCard posts a JSON
 * body and reports through bindResult. Each subscription is added to mRxManager.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.ApplyWithdrawBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardMoreBean;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.melnoria.app.httpservice.RetrofitUtil;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：添加银行卡
 */
public class BankCardInsertPresenter extends BankCardInsertContract.Presenter {

    /**
     * A failure leaves the error page, whose retry loads again.
     */
    @Override
    public void getBankInfo() {
        // The page loader shows before the request starts. Each of the three callbacks below hides
        // it again.
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(RetrofitUtil.getInstance().getBankCardMoreInfo(), new FCBaseCallBack<CommonBaseResponse<BankCardMoreBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<BankCardMoreBean> response) {
                // The data is handed over before the page state changes, so holder name and ID
                // number are filled when the normal page appears.
                mView.showBankInfo(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<BankCardMoreBean> response) {
                // super keeps the base callback's handling of the service error, then the page
                // turns to the error state.
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
                // A service error uses the same network-error page as a failed connection, so the
                // user sees one retry page for both.
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }
        }));
    }

    /**
     * Same request as the withdrawal screen's. Only code "0" counts as sent.
     */
    @Override
    public void getCaptcha(String mobile, String type, String validate) {
        // Reuses the package-level body builder, so both screens send the same field set,
        // including the encrypted failure data once three slider failures are recorded.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(CashIndexPresenter.captchaBody(mobile, type, validate)), new Consumer<CaptchaBean>() {
            @Override
            public void accept(CaptchaBean captchaBean) throws Exception {
                if ("0".equals(captchaBean.getCode())) {
                    mView.captchaSuccess(true);
                } else {
                    // The server message is shown here, and captchaSuccess(false) then unlocks the
                    // button on the view.
                    ToastUtil.showToast(captchaBean.getMsg());
                    mView.captchaSuccess(false);
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // super.accept keeps the base throwable handling, then the view's button is
                // unlocked.
                super.accept(throwable);
                mView.captchaSuccess(false);
            }
        }));
    }

    /**
     * Sends the chosen bank's bankcard_cert_id, the card number, the card's mobile and the SMS
     * code. The view shows the failure text itself.
     */
    @Override
    public void bindBankCard(String bankcardCertId, String bankCard, String mobile, String captcha) {
        // Field names are the JSON keys the bind request sends. The values are passed in already
        // trimmed by the view.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankcard_cert_id", bankcardCertId);
            jsonObject.put("bank_card", bankCard);
            jsonObject.put("mobile", mobile);
            jsonObject.put("captcha", captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a JSON body with a UTF-8 content type, unlike the withdrawal request, which
        // passes plain arguments.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The commit loader is shown before the request.
        mView.baseShowCommitLoading("");
        mRxManager.add(toNewSubscribe(RetrofitUtil.getInstance().bindBankCard(body), new FCBaseCallBack<CommonBaseResponse<ApplyWithdrawBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<ApplyWithdrawBean> response) {
                // The success message is passed along, but the view shows its own fixed text on
                // success.
                mView.bindResult(true, response.getMsg());
            }

            @Override
            public void onServiceError(CommonBaseResponse<ApplyWithdrawBean> response) {
                // super is not called, so the base callback's own error handling is skipped and
                // only the view's toast of msg appears.
                mView.bindResult(false, response.getMsg());
            }

            @Override
            public void onNetWorkError(String message) {
                // The network error text goes to the view as the message, the same as a server
                // message.
                mView.bindResult(false, message);
            }
        }));
    }
}
