package com.tencent.cloud.iov.common.jsbridge;

import com.tencent.cloud.uikit.widget.webview.BaseWebView;

/** The page side of the H5 bridge: answers to the page and interception of its URLs. */
public interface IJsCallBack {
    void callbackToJs(String res);

    void destroy();

    /** True when the URL was handled here and must not be loaded. */
    boolean interrupted(String targetUrl);

    void setmWebView(BaseWebView bridgeWebview);
}
