/*
 * Receives the WeChat SDK's result callback in a short-lived Activity and reposts payment results
 * on the default EventBus. onCreate hands the launching intent to the SDK, which dispatches to
 * onReq or onResp. The Activity then finishes without setting a layout.
 */
package com.nordavel.lijiang.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.nordavel.lijiang.android.Web.EventMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：微信把支付结果交给本页，转成 EventMessage 交给等待中的订单支付页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded, and only their errCode. Other response types are
        // dropped.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventMessage(resp.errCode));
        }
    }
}
