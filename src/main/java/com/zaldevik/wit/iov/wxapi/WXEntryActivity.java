/*
 * Receives WeChat SDK callbacks: each incoming intent, from onCreate or onNewIntent, is handed to
 * the API from WXManager with this activity as handler. Requests are logged and the screen closes.
 * Responses are logged, broadcast on RxBus as a WXManager.ShareResult, and passed to
 * WXManager.handleWXAuthResult when they are login authorizations, and then the activity finishes.
 */
package com.zaldevik.wit.iov.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.cloud.iov.common.WXManager;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            WXManager.getInstance().getApi(this).handleIntent(intent, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent consistent with the newest callback intent.
        setIntent(intent);
        WXManager.getInstance().getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d("wechat onReq : " + baseReq);
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d(
                "wechat onResp : errCode:" +
                baseResp.errCode +
                ",errStr:" +
                baseResp.errStr +
                ",openId:" +
                baseResp.openId +
                ",transaction:" +
                baseResp.transaction +
                " , getType : " +
                baseResp.getType()
        );

        // Every response type is posted, authorization responses included, before any
        // type-specific handling.
        RxBus.getInstance().post(new WXManager.ShareResult(baseResp.errCode, baseResp.errStr, baseResp.transaction));

        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { //登录授权
            WXManager.getInstance().handleWXAuthResult(baseResp);
        }
        finish();
    }

}
