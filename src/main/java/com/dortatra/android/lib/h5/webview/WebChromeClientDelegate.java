/*
 * Base class with empty hooks for page title and load progress, each given the WebViewHelper.
 */
package com.dortatra.android.lib.h5.webview;

public class WebChromeClientDelegate {
    public WebChromeClientDelegate(){}

    public void onReceivedTitle(WebViewHelper viewHelper, String title){}

    public void onProgressChanged(WebViewHelper viewHelper, int newProgress){}
}
