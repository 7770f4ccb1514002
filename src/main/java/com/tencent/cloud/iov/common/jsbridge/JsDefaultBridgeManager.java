/*
 * Decides, for each URL a web view is about to load, whether the page loads it or native code
 * handles it. txcar URLs become target and action pairs dispatched through JsBridgeConfig with
 * this object as the callback; tel URLs raise a confirm dialog that opens the dialer; payment and
 * other non-web schemes go to the system as view intents; http and https load normally. Results
 * reach the page by loading javascript: URLs into the held web view, and destroy tears that view
 * down.
 */
package com.tencent.cloud.iov.common.jsbridge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.tencent.cloud.iov.common.R;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.ThreadUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.webview.BaseWebView;

import java.util.List;

/**
 * 针对 h5 提供的默认 js 桥
 */
@Deprecated
public class JsDefaultBridgeManager implements IJsCallBack {

    private static final String SCHEME = "txcar";
    private static final String SCHEME_TEL = "tel";
    private static final String PARAMS = "params";
    private static final String CALLBACK = "callbackName";

    private BaseWebView mWebView;

    public JsDefaultBridgeManager(BaseWebView mWebView) {
        this.mWebView = mWebView;
    }

    public JsDefaultBridgeManager() {
    }

    /**
     * 判断是否为支付相关的协议
     */
    private boolean isPaymentScheme(String scheme) {
        // A URL without a scheme yields null here, which counts as not a payment scheme.
        if (scheme == null) {
            return false;
        }
        // Every name must match exactly except intent, which matches any scheme that starts with
        // it.
        return scheme.equals("alipay") ||           // 支付宝
                scheme.equals("alipays") ||         // 支付宝
                scheme.equals("weixin") ||          // 微信
                scheme.equals("wechat") ||          // 微信
                scheme.equals("platformapi") ||     // 支付宝
                scheme.equals("uppayresult") ||     // 银联
                scheme.equals("uppaywallet") ||     // 银联
                scheme.equals("mqqapi") ||          // QQ钱包
                scheme.equals("mqqwpa") ||          // QQ钱包
                scheme.startsWith("intent");       // Intent scheme
    }

    private void resolveTargetAndAction(String target, String action, String params, String jsFuncName) {
        JsBridgeConfig.getInstance().dispatchAction(target, action, params, jsFuncName, this);
    }

    @Override
    public void callbackToJs(String res) {
        LogUtils.e("authorize response callback js = " + res);
        // res is expected to be a full javascript: URL, such as the one ShareJsBridge builds, so
        // loading it runs the named function in the page.
        mWebView.loadUrl(res);
    }

    @Override
    public void destroy() {
        // This clears handlers shared by every page, not only this view's.
        JsBridgeConfig.getInstance().destroy();
        if (mWebView != null) {
            // The view is blanked and detached before destroy is called on it; the field is then
            // nulled, so later calls to interrupted return false.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public boolean interrupted(String targetUrl) {
        LogUtils.e("拦截的url=" + targetUrl);
        // An empty URL or a missing web view returns false, so the page handles the load itself.
        if (null != targetUrl && !targetUrl.isEmpty() && null != mWebView) {
            final Uri uri = Uri.parse(targetUrl);
            LogUtils.e("拦截的uri.getScheme()=" + uri.getScheme());
            if (SCHEME.equals(uri.getScheme())) {
                String target = uri.getAuthority();
                LogUtils.e("拦截的authority=" + target);
                List<String> pathSegments = uri.getPathSegments();
                for (String pathSegment : pathSegments) {
                    LogUtils.e("拦截的pathSegment =" + pathSegment);
                }
                String params = uri.getQueryParameter(PARAMS);
                LogUtils.e("拦截的parameter=" + params);
                String callback = uri.getQueryParameter(CALLBACK);
                LogUtils.e("拦截的callback=" + callback);
                // A txcar URL with no path has no action and is swallowed without a dispatch.
                if (!pathSegments.isEmpty()) {
                    resolveTargetAndAction(target, pathSegments.get(0), params, callback);
                }
            } else if (SCHEME_TEL.equals(uri.getScheme())) {
                List<String> pathSegments = uri.getPathSegments();
                for (String pathSegment : pathSegments) {
                    LogUtils.e("拦截的pathSegment =" + pathSegment);
                }
                //识别为拨号电话呼出
                if (targetUrl.contains(":")) {
                    // The number is the part after the first colon, so tel:10086 shows 10086;
                    // anything after a second colon is dropped.
                    final String tel = targetUrl.split(":")[1];
                    // The dialog is shown on the UI thread, and the dialer only opens when the
                    // user presses the call button.
                    ThreadUtils.executeOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            final Context context = mWebView.getContext();
                            DialogUtils.showDialog(context, R.string.empty_title,
                                    tel,
                                    ResourcesUtils.getString(R.string.cancel),
                                    ResourcesUtils.getString(R.string.call_tel), null, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //用intent启动拨打电话
                                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                            // NEW_TASK lets the start succeed even when the web
                                            // view's context is not an activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        }
                                    });
                        }
                    });
                }

            } else if (isPaymentScheme(uri.getScheme())) {
                try {
                    Context context = mWebView.getContext();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the system to pick the handling
                    // app from the URI and the browsable category alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // If no app handles the scheme, the error is logged and the URL is still
                    // reported as handled.
                    LogUtils.e("无法打开支付App: " + e.getMessage());
                }
            } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                return false;
            } else {
                // 处理其他可能的intent协议
                try {
                    Context context = mWebView.getContext();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e("无法打开: " + targetUrl);
                }
            }
            //所有协议的跳转都被拦截，不自行加载
            return true;
        }
        //未加载任何数据不需要拦截
        return false;
    }

    @Override
    public void setmWebView(BaseWebView bridgeWebview) {
        this.mWebView = bridgeWebview;
    }

}
