/*
 * Handles the two share actions from a web page: it parses the JSON parameters, starts a share
 * through WXManager and reports the outcome by calling the page's named JS function. doAction
 * stores the callback and function name and subscribes to share results on RxBus before starting
 * the share. Results arrive later and are matched against the transaction id that shareUrl
 * returned. doDestroy disposes that subscription.
 */
package com.tencent.cloud.iov.common.jsbridge.bridge;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.cloud.iov.common.WXManager;
import com.tencent.cloud.iov.common.jsbridge.IJsBridge;
import com.tencent.cloud.iov.common.jsbridge.IJsCallBack;
import com.tencent.cloud.iov.common.jsbridge.JsBridgeConfig;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.RxUtils;

import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

/**
 * 微信分享
 */
@Deprecated
public class ShareJsBridge implements IJsBridge {
    private static final String TAG = "ShareJsBridge";
    /**
     * Each doAction overwrites these fields, so only the most recent share is answered.
     */
    private String mTransaction;
    private String mJsFuncName;
    private IJsCallBack mIJsCallBack;
    private Disposable mSubscribe;

    private String mapResultJson(int code, String msg) {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("code", code);
        wrapper.addProperty("msg", msg);
        // For example, code 0 with msg ok gives {"code":0,"msg":"ok","data":{}}; other codes omit
        // data.
        if (code == 0) {
            wrapper.add("data", new JsonObject());
        }
        return wrapper.toString();
    }

    private void subscribeResult() {
        // Any earlier subscription is dropped first, so repeated shares do not stack listeners.
        RxUtils.dispose(mSubscribe);
        mSubscribe = RxBus.getInstance().toObservable(WXManager.ShareResult.class)
                .distinctUntilChanged()
                .subscribe(new Consumer<WXManager.ShareResult>() {
                    @Override
                    public void accept(WXManager.ShareResult shareResult) {
                        // 这里有可能会收到其他mTransaction的回调信息，需做过滤处理。
                        if (null == mIJsCallBack || !shareResult.transaction.equals(mTransaction)) {
                            return;
                        }
                        // The JSON is placed inside single quotes in a javascript: call, such as
                        // javascript:cb('{"code":0,...}').
                        mIJsCallBack.callbackToJs(String.format("javascript:%s('%s')", mJsFuncName, mapResultJson(shareResult.code, shareResult.msg)));
                    }
                });
    }

    @Override
    public void doAction(String action, String params, String jsFuncName, IJsCallBack iJsCallBack) {
        try {
            Type stringStringMap = new TypeToken<Map<String, String>>() {
            }.getType();
            Gson gson = new Gson();
            // A null params string yields a null map, and a missing or non-numeric imgUrl fails
            // parseInt; either throws, and the catch turns it into a failure callback with code
            // -1.
            Map<String, String> paramsMap = gson.fromJson(params, stringStringMap);
            Context mContext = UtilServices.getContext();
            this.mIJsCallBack = iJsCallBack;
            this.mJsFuncName = jsFuncName;
            subscribeResult();
            // 获取微信分享参数
            String title = paramsMap.get("title");
            String description = paramsMap.get("description");
            String webpageUrl = paramsMap.get("webpageUrl");
            int imgUrl = Integer.parseInt(paramsMap.get("imgUrl"));
            switch (action) {
                case JsBridgeConfig.ACTION_SHARE_FRIEND:
                    mTransaction = WXManager.getInstance().
                            shareUrl(mContext, WXManager.ShareType.SCENE_SESSION, title, webpageUrl, imgUrl);
                    break;
                case JsBridgeConfig.ACTION_SHARE_TIMELINE:
                    mTransaction = WXManager.getInstance()
                            .shareUrl(mContext, WXManager.ShareType.SCENE_TIMELINE, title, webpageUrl, imgUrl);
                    break;
                // An unknown action starts no share and sends no callback, but the subscription
                // above stays active.
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            if (null != iJsCallBack) {
                iJsCallBack.callbackToJs(String.format("javascript:%s('%s')", jsFuncName, mapResultJson(-1, "share failed")));
            }
        }
    }

    @Override
    public void doDestroy() {
        RxUtils.dispose(mSubscribe);
    }
}
