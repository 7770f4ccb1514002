package com.tencent.cloud.iov.common.jsbridge;

import android.content.Intent;
import android.webkit.WebView;

/** Activity results handed on to a custom H5 bridge. */
public interface ILifecycle {
    void onActivityResult(WebView webView, int requestCode, int resultCode, Intent data);
}
