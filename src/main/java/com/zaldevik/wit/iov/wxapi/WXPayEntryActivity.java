/*
 * Receives WeChat payment callbacks: onCreate builds an IWXAPI for this activity and routes the
 * launching intent to it, and onNewIntent routes later intents through the same instance. Payment
 * responses go to PayHelper.handleWechatPayResult with the WeChat error code, and responses of any
 * other type just close the activity.
 */
package com.zaldevik.wit.iov.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldevik.wit.iov.base.pay.PayHelper;

/**
 * 微信支付回调页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Created in onCreate, which always runs before onNewIntent, so onNewIntent can use it.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.d("WXPayEntryActivity onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("WXPayEntryActivity onResp errCode=" + baseResp.errCode);
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // This branch does not call finish itself; the activity is handed to PayHelper.
            PayHelper.handleWechatPayResult(this, baseResp.errCode, "", 0.0);
        }else {
            finish();
        }
    }

}
