/*
 * Wraps an AgentWeb-managed WebView in one object that an Activity builds, loads pages through and
 * tears down. The Builder gathers the parent view, indicator options, delegates and providers, and
 * build() passes them to the constructor. The constructor assembles the AgentWeb instance, stores
 * a custom video handler in it, registers JavaScript objects and keeps the cookie and header
 * providers. Each URL load first writes the provided cookies to the URL's top domain, then loads
 * through AgentWeb's URL loader. Static helpers delete old cache files and tear down a WebView,
 * and onDestroy routes to the teardown.
 */
package com.dortatra.android.lib.h5.webview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class WebViewHelper {

    /**
     * 构建者
     */
    public static class Builder {

        public Activity activity;

        public ViewGroup parentView;
        /**
         * Defaults to true, so a progress indicator is shown unless turned off.
         */
        public boolean enableIndicator = true;
        /**
         * Passed unchanged to useDefaultIndicator, and ignored when enableIndicator is false.
         */
        public int indicatorColor = -1;
        public WebClientDelegate webClientDelegate;
        public WebChromeClientDelegate webChromeClientDelegate;
        public WebSettingsDelegate webSettingsDelegate;
        public WebViewCookiesProvider webViewCookiesProvider;
        public WebViewHeadersProvider webViewHeadersProvider;
        public WebViewJavascriptObjectsProvider javascriptObjectsProvider;
        public WebViewNetworkErrorLayoutProvider networkErrorLayoutProvider;
        public WebViewOnScrollChangedCallback onScrollChangedCallback;

        /**
         * Only the activity is required. The constructor skips the error view, JavaScript objects,
         * chrome callbacks, cookies and headers when their field is left null.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each call builds a new WebViewHelper, with its own AgentWeb instance, from the current
         * field values.
         */
        public WebViewHelper build() {
            return new WebViewHelper(activity, parentView, enableIndicator, indicatorColor, webClientDelegate, webChromeClientDelegate,
                    webSettingsDelegate, webViewCookiesProvider, webViewHeadersProvider, javascriptObjectsProvider, networkErrorLayoutProvider, onScrollChangedCallback);
        }

        /**
         * Every setter returns this for chaining. The fields are public too, so they can also be
         * set directly.
         */
        public Builder cookiesProvider(WebViewCookiesProvider provider) {
            this.webViewCookiesProvider = provider;
            return this;
        }

        public Builder enableIndicator(boolean enableIndicator) {
            this.enableIndicator = enableIndicator;
            return this;
        }

        public Builder headersProvider(WebViewHeadersProvider provider) {
            this.webViewHeadersProvider = provider;
            return this;
        }

        public Builder indicatorColor(int color) {
            this.indicatorColor = color;
            return this;
        }

        public Builder javascriptObjectsProvider(WebViewJavascriptObjectsProvider provider) {
            this.javascriptObjectsProvider = provider;
            return this;
        }

        public Builder networkErrorLayoutProvider(WebViewNetworkErrorLayoutProvider provider) {
            this.networkErrorLayoutProvider = provider;
            return this;
        }

        public Builder onScrollChangedCallback(WebViewOnScrollChangedCallback callback) {
            this.onScrollChangedCallback = callback;
            return this;
        }

        public Builder parentView(ViewGroup parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder webChromeClientDelegate(WebChromeClientDelegate delegate) {
            this.webChromeClientDelegate = delegate;
            return this;
        }

        public Builder webClientDelegate(WebClientDelegate delegate) {
            this.webClientDelegate = delegate;
            return this;
        }

        public Builder webSettingsDelegate(WebSettingsDelegate delegate) {
            this.webSettingsDelegate = delegate;
            return this;
        }
    }

    /**
     * Walks dir depth-first and deletes each file or directory whose last-modified time is older
     * than the cutoff, returning how many deletes succeeded. Subdirectories are cleared before
     * their own delete is tried, so a directory that still holds newer files fails to delete and
     * is not counted. dir itself is never deleted. For example, days = 2 gives a cutoff of now
     * minus 172,800,000 ms, and days = 0 makes the cutoff the current moment.
     */
    public static int clearCacheFolder(File dir, int days) {
        if (dir != null) {
            Log.i("Info", "dir:" + dir.getAbsolutePath());
        }
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // listFiles returns null on an I/O error, and that level is then skipped.
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File child : files) {
                        if (child.isDirectory()) {
                            deletedFiles += clearCacheFolder(child, days);
                        }
                        // 24L makes the product a long, so large day counts do not overflow an
                        // int; 30 days is 2,592,000,000 ms, above the int maximum.
                        if (child.lastModified() < System.currentTimeMillis() - days * 24L * 60 * 60 * 1000) {
                            if (child.delete()) {
                                deletedFiles++;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception ends the walk of this level, but files already counted stay in the
                // returned total.
                Log.e("Info", String.format("Failed to clean the cache, result %s", e.getMessage()));
            }
        }
        return deletedFiles;
    }

    /**
     * Returns without doing anything for a null view or when called off the main thread.
     */
    public static void clearWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        // Loads a blank page to replace the current content before loading is stopped.
        webView.loadUrl("about:blank");
        webView.stopLoading();
        if (webView.getHandler() != null) {
            // A null token removes every pending callback and message queued on that handler.
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();
        ViewParent mViewParent = webView.getParent();
        // The view is detached from its parent before destroy(), because it cannot be used after
        // destroy().
        if (mViewParent != null) {
            ((ViewGroup) mViewParent).removeView(webView);
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        webView.destroy();
    }

    /**
     * Removes all cookies, deletes two named internal databases and empties AgentWeb's file
     * directory. Any Throwable is caught silently, so a failure in an early step also skips the
     * later ones.
     */
    public static void clearWebViewCache() {
        try {
            AgentWebConfig.removeAllCookies(null);
            CleanUtils.cleanInternalDbByName("webviewCache.db");
            CleanUtils.cleanInternalDbByName("webview.db");
            // A days value of 0 puts the cutoff at the current time, so files modified before this
            // call are deleted.
            clearCacheFolder(new File(AgentWebUtils.getAgentWebFilePath(Utils.getApp())), 0);
        } catch (Throwable e) {
        }
    }

    /**
     * Assigned once in the constructor, and every instance method goes through it.
     */
    public AgentWeb mAgentWeb;
    public WebViewCookiesProvider mCookiesProvider;
    public WebViewHeadersProvider mHeadersProvider;
    /**
     * Set by both loadUrl overloads before loading, but not by loadData or loadDataWithBaseURL.
     */
    public String mLastUrl;
    public Activity mActivity;

    public WebViewHelper(Activity activity, ViewGroup parentView, boolean enableIndicator, int indicatorColor, WebClientDelegate webClientDelegate, WebChromeClientDelegate webChromeClientDelegate, WebSettingsDelegate webSettingsDelegate, WebViewCookiesProvider webViewCookiesProvider, WebViewHeadersProvider webViewHeadersProvider, WebViewJavascriptObjectsProvider javascriptObjectsProvider, WebViewNetworkErrorLayoutProvider networkErrorLayoutProvider, WebViewOnScrollChangedCallback webViewOnScrollChangedCallback) {
        this.mActivity = activity;

        // The WebView area fills the parent view in both directions.
        AgentWeb.IndicatorBuilder indicatorBuilder = AgentWeb.with(activity)
                .setAgentWebParent(parentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        AgentWeb.CommonBuilder commonBuilder;
        if (enableIndicator) {
            commonBuilder = indicatorBuilder.useDefaultIndicator(indicatorColor);
        } else {
            commonBuilder = indicatorBuilder.closeIndicator();
        }

        // The client receives this helper as well as the delegate. DefaultWebView carries the
        // scroll callback, and getInternalWebView relies on this type.
        commonBuilder.setWebViewClient(new WebViewClient(webClientDelegate, this))
                .setWebView(new DefaultWebView(activity, webViewOnScrollChangedCallback));

        // The error layout and its reload view id are set only when a provider is given.
        if (networkErrorLayoutProvider != null) {
            commonBuilder.setMainFrameErrorView(networkErrorLayoutProvider.networkErrorLayout(), networkErrorLayoutProvider.reloadViewId());
        }

        // Each override calls super first, then forwards the progress or title to the delegate
        // together with this helper.
        commonBuilder.useMiddlewareWebChrome(new MiddlewareWebChromeBase() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (webChromeClientDelegate != null) {
                    webChromeClientDelegate.onProgressChanged(WebViewHelper.this, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (webChromeClientDelegate != null) {
                    webChromeClientDelegate.onReceivedTitle(WebViewHelper.this, title);
                }
            }
        });
        commonBuilder.setAgentWebWebSettings(new WebSettingsImpl(webSettingsDelegate));

        // The finished AgentWeb is read from PreAgentWeb's private field before get(), so its
        // video and event interceptor fields can be replaced before the instance is returned.
        AgentWeb.PreAgentWeb preAgentWeb = commonBuilder.createAgentWeb();
        try {
            // 获取最终内部生成的AgentWeb
            Field field = AgentWeb.PreAgentWeb.class.getDeclaredField("mAgentWeb");
            field.setAccessible(true);
            AgentWeb agentWeb = (AgentWeb) field.get(preAgentWeb);
            // 替换IVideo的实现
            Field videoField = AgentWeb.class.getDeclaredField("mIVideo");
            videoField.setAccessible(true);
            // The same MyVideoImpl object is stored in both the video field and the event
            // interceptor field.
            MyVideoImpl videoImpl = new MyVideoImpl(activity, agentWeb.getWebCreator().getWebView());
            videoField.set(agentWeb, videoImpl);
            // 替换IEventInterceptor的实现
            Field eventField = AgentWeb.class.getDeclaredField("mEventInterceptor");
            eventField.setAccessible(true);
            eventField.set(agentWeb, videoImpl);
        } catch (Exception e) {
            // On failure, only a stack trace is printed, and any field not yet replaced keeps the
            // library's own value.
            e.printStackTrace();
        }
        mAgentWeb = preAgentWeb.get();

        // Runs after get(). A null provider or a null map adds no JavaScript objects.
        if (javascriptObjectsProvider != null) {
            Map<String, Object> providedJavascriptObjectsMap = javascriptObjectsProvider.provideJavascriptObjectsMap();
            if (providedJavascriptObjectsMap != null) {
                mAgentWeb.getJsInterfaceHolder().addJavaObjects(providedJavascriptObjectsMap);
            }
        }

        // The providers are stored rather than read here, so their maps are fetched again on every
        // load.
        this.mCookiesProvider = webViewCookiesProvider;
        this.mHeadersProvider = webViewHeadersProvider;
    }

    /**
     * 向链接的顶级域名注入 Cookie
     */
    private void syncCookies(String url) {
        // Each map entry becomes its own name=value cookie for the URL's top domain, followed by
        // separate Domain and Path strings. For example, a map {uid: 7, lang: en} sends uid=7,
        // lang=en, Domain=<domain> and Path=/ as four syncCookie calls. A null provider, URL or
        // map sends nothing.
        if (mCookiesProvider != null && url != null) {
            Map<String, String> cookiesMap = mCookiesProvider.provideCookiesMap();
            if (cookiesMap != null) {
                String domain = TopDomainUtils.getTopDomain(url);
                for (Map.Entry<String, String> entry : cookiesMap.entrySet()) {
                    String cookie = entry.getKey() + "=" + entry.getValue();
                    AgentWebConfig.syncCookie(domain, cookie);
                }
                AgentWebConfig.syncCookie(domain, "Domain=" + domain);
                AgentWebConfig.syncCookie(domain, "Path=/");
            }
        }
    }

    /**
     * All three overloads pass straight to quickCallJs.
     */
    public void callJs(String jsMethod) {
        mAgentWeb.getJsAccessEntrace().quickCallJs(jsMethod);
    }

    public void callJs(String jsMethod, ValueCallback<String> callback, String... params) {
        mAgentWeb.getJsAccessEntrace().quickCallJs(jsMethod, callback, params);
    }

    public void callJs(String jsMethod, String... params) {
        mAgentWeb.getJsAccessEntrace().quickCallJs(jsMethod, params);
    }

    public boolean canGoBack() {
        return mAgentWeb.getWebCreator().getWebView().canGoBack();
    }

    public boolean canGoForward() {
        return mAgentWeb.getWebCreator().getWebView().canGoForward();
    }

    /**
     * The cast holds because the constructor installed a DefaultWebView with setWebView.
     */
    public DefaultWebView getInternalWebView() {
        return (DefaultWebView) mAgentWeb.getWebCreator().getWebView();
    }

    public void goBack() {
        mAgentWeb.getWebCreator().getWebView().goBack();
    }

    public void goForward() {
        mAgentWeb.getWebCreator().getWebView().goForward();
    }

    public boolean isReachContentBottom() {
        return getInternalWebView().isReachContentBottom();
    }

    /**
     * Syncs no cookies, because there is no URL to take a domain from.
     */
    public void loadData(String data, String mimeType, String encoding) {
        mAgentWeb.getUrlLoader().loadData(data, mimeType, encoding);
    }

    /**
     * Cookies are synced for the base URL, but mLastUrl is not updated.
     */
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        syncCookies(baseUrl);
        mAgentWeb.getUrlLoader().loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * When a header provider is set, its headers map is fetched again on each call and sent with
     * the request.
     */
    public void loadUrl(String url) {
        LogUtils.d("BcWebView", "url = " + url);
        syncCookies(url);
        mLastUrl = url;
        if (mHeadersProvider != null) {
            mAgentWeb.getUrlLoader().loadUrl(url, mHeadersProvider.provideHeadersMap());
        } else {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
    }

    /**
     * The given headers are used instead of the provider's, even when a header provider is set.
     */
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        LogUtils.d("BcWebView", "url=" + url);
        syncCookies(url);
        mLastUrl = url;
        mAgentWeb.getUrlLoader().loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Has an effect only on the main thread, since clearWebView returns early elsewhere. The
     * WebView is destroyed, so this helper must not be used afterwards.
     */
    public void onDestroy() {
        clearWebView(mAgentWeb.getWebCreator().getWebView());
    }

    /**
     * Returns whatever handleKeyEvent reports, which the Activity can return from its own
     * onKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mAgentWeb.handleKeyEvent(keyCode, event);
    }

    /**
     * Pause and resume are forwarded directly to the WebView.
     */
    public void onPause() {
        mAgentWeb.getWebCreator().getWebView().onPause();
    }

    public void onResume() {
        mAgentWeb.getWebCreator().getWebView().onResume();
    }

    /**
     * Reloads through AgentWeb without syncing cookies again.
     */
    public void refreshPage() {
        mAgentWeb.getUrlLoader().reload();
    }

    public void setBackgroundTransparent() {
        // Both the parent layout and the page are see-through.
        mAgentWeb.getWebCreator().getWebParentLayout().setBackgroundColor(Color.TRANSPARENT);
        mAgentWeb.getWebCreator().getWebView().setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Forwarded unchanged to the WebView.
     */
    public void setLayerType(int layerType, Paint paint) {
        mAgentWeb.getWebCreator().getWebView().setLayerType(layerType, paint);
    }

    public void stopLoading() {
        mAgentWeb.getUrlLoader().stopLoading();
    }
}
