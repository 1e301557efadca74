package com.melnoria.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.common.config.Config;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands pay answers here; they go out on RxBus "pay_result" as "pay_success" or "pay_failed".
 * The app id is the one the pay screens stored in Config.APP_ID before sending the PayReq.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Config.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.$().post("pay_result", resp.errCode == BaseResp.ErrCode.ERR_OK ? "pay_success" : "pay_failed");
        }
        finish();
    }
}
