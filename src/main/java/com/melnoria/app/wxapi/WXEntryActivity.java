/*
 * Receives the WeChat SDK's callbacks for this app, turns each response into exactly one EventBus
 * event, and then closes. The intent is handled both in onCreate and in onNewIntent, so a second
 * delivery to a running instance is still processed. Requests coming from WeChat are not acted on;
 * they only close the activity.
 */
package com.melnoria.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralabex.managerlibrary.weixin.WeiXinManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.enums.WXSendTypeManager;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendFailedEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands login (SendAuth) and share answers here; they go out as WXSend*Event on EventBus.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeiXinManager.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * Only a login answer carries a code and the type of the login screen that asked for it.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp instanceof SendAuth.Resp) {
                // The type is read from WXSendTypeManager when the answer arrives, so it is
                // whatever was last stored there before WeChat replied.
                EventBusManager.post(new WXSendSuccessEvent(((SendAuth.Resp) resp).code, WXSendTypeManager.getInstance().getWxType()));
            } else {
                // Successes of any other kind, such as shares, carry a null code and type 0.
                EventBusManager.post(new WXSendSuccessEvent(null, 0));
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            EventBusManager.post(new WXSendCancelEvent());
        } else {
            // Every code other than OK and user-cancel counts as a failure.
            EventBusManager.post(new WXSendFailedEvent());
        }
        // Finishing after every response keeps this activity from staying on top of the app after
        // WeChat returns.
        finish();
    }
}
