/*
 * Connects AgentWeb's WebViewClient to a WebClientDelegate and gives each hook the WebViewHelper
 * instead of the raw WebView. Event callbacks (page start and finish, resource load, errors) run
 * the parent's handling first and then tell the delegate. Decision callbacks (request interception
 * and URL override) go only to the delegate when one is set. They fall back to the parent only
 * when the delegate is null. The newer request-based URL override is cut down to its URL string,
 * so one delegate method handles both overloads.
 */
package com.dortatra.android.lib.h5.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebViewClient extends com.just.agentweb.WebViewClient {
    public WebClientDelegate mWebClientDelegate;
    /**
     * Passed unchanged to every delegate call in place of the WebView.
     */
    public WebViewHelper mWebViewHelper;

    public WebViewClient(WebClientDelegate webClientDelegate, WebViewHelper webViewHelper){
        mWebClientDelegate = webClientDelegate;
        mWebViewHelper = webViewHelper;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // The parent runs first, so AgentWeb's own handling happens before the delegate sees the
        // event.
        super.onLoadResource(view, url);
        if(mWebClientDelegate!=null){
            mWebClientDelegate.onLoadResource(mWebViewHelper,url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(mWebClientDelegate!=null){
            mWebClientDelegate.onPageFinished(mWebViewHelper,url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if(mWebClientDelegate!=null){
            mWebClientDelegate.onPageStarted(mWebViewHelper,url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if(mWebClientDelegate!=null){
            mWebClientDelegate.onReceivedError(mWebViewHelper, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if(mWebClientDelegate!=null){
            mWebClientDelegate.onReceivedHttpError(mWebViewHelper, request, errorResponse);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if(mWebClientDelegate!=null){
            // The delegate's answer is final, null included; the parent is not asked.
            return mWebClientDelegate.shouldInterceptRequest(mWebViewHelper, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if(mWebClientDelegate!=null){
            // request.getUrl() is a Uri; its string form goes to the same hook as the older
            // overload.
            return mWebClientDelegate.shouldOverrideUrlLoading(mWebViewHelper,request.getUrl().toString());
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if(mWebClientDelegate!=null){
            return mWebClientDelegate.shouldInterceptRequest(mWebViewHelper, url);
        }
        return super.shouldInterceptRequest(view, url);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(mWebClientDelegate!=null){
            return mWebClientDelegate.shouldOverrideUrlLoading(mWebViewHelper,url);
        }else{
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
