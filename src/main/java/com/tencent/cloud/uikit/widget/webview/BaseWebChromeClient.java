package com.tencent.cloud.uikit.widget.webview;

import android.webkit.WebChromeClient;

/** The kit's WebChromeClient; pages override what they need. */
public class BaseWebChromeClient extends WebChromeClient {
}
