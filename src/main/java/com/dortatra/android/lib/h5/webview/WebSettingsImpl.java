/*
 * Supplies the WebView's settings to AgentWeb. toSetting reads the view's WebSettings and stores
 * them for getWebSettings. It then either hands them to a caller-given WebSettingsDelegate or
 * applies a built-in default set. A delegate replaces the defaults entirely, so none of them apply
 * when one is given.
 */
package com.dortatra.android.lib.h5.webview;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;
import com.blankj.utilcode.util.PathUtils;

public class WebSettingsImpl extends AgentWebSettingsImpl {
    public WebSettings webSettings;
    public WebSettingsDelegate bcWebSettingsDelegate;

    public WebSettingsImpl(WebSettingsDelegate webSettingsDelegate) {
        bcWebSettingsDelegate = webSettingsDelegate;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSettings(WebView webView) {
        this.webSettings = webView.getSettings();
        if (bcWebSettingsDelegate != null) {
            bcWebSettingsDelegate.setWebSettings(webSettings);
        } else {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAppCacheEnabled(true);
            // App cache goes to the path that PathUtils.getCachePathExternalFirst returns.
            webSettings.setAppCachePath(PathUtils.getCachePathExternalFirst());
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            // File URLs may be loaded, but their scripts cannot reach other file or cross-origin
            // content.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            // These named JavaScript interfaces are removed from the view if they are registered.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");

            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setGeolocationEnabled(true);
            // The default user agent is kept, and two extra tokens, each padded with spaces, are
            // appended to it.
            webSettings.setUserAgentString(webSettings.getUserAgentString().concat(" AgentWeb/4.1.3 ").concat(" UCBrowser/11.6.4.950 "));

            webSettings.setSavePassword(false);
        }
    }

    @Override
    public WebSettings getWebSettings() {
        // Null until toSetting has run at least once.
        return webSettings;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Settings are read again and applied again on each call.
        setWebSettings(webView);
        return this;
    }
}
