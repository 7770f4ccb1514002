/*
 * Base class whose page-load hooks do nothing. WebViewClient forwards each WebView event here,
 * passing the WebViewHelper in place of the view.
 */
package com.dortatra.android.lib.h5.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class WebClientDelegate {
    public WebClientDelegate(){}
    public void onPageFinished(WebViewHelper viewHelper, String url){}
    public void onPageStarted(WebViewHelper viewHelper, String url){}
    public void onLoadResource(WebViewHelper viewHelper, String url){}
    /**
     * A null response means no substitute, so the WebView fetches the resource itself.
     */
    public WebResourceResponse shouldInterceptRequest(WebViewHelper viewHelper, String url){return null;}
    public WebResourceResponse shouldInterceptRequest(WebViewHelper viewHelper, WebResourceRequest request){return null;}
    /**
     * false leaves the loading to the WebView.
     */
    public boolean shouldOverrideUrlLoading(WebViewHelper viewHelper, String url){return false;}
    public void onReceivedError(WebViewHelper viewHelper, WebResourceRequest request, WebResourceError error){}
    public void onReceivedHttpError(WebViewHelper viewHelper, WebResourceRequest request, WebResourceResponse response){}
}
