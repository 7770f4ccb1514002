/*
 * Callback interface that receives four integer values whenever the WebView scrolls.
 */
package com.dortatra.android.lib.h5.webview;

public interface WebViewOnScrollChangedCallback {

    void onScroll(int dx, int dy, int lx, int ly);
}
