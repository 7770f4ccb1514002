/*
 * Builds a WebView inside a new FrameLayout, stacked with an optional horizontal progress bar and
 * a hidden error view, and adds that frame to the given parent when createAgentWeb runs; the
 * builders before it only record settings. Each WebViewClient callback overridden here is passed
 * on to the app's client, or to a plain one, and a main-frame error also shows the error view.
 * Chrome calls go through the middleware, if one is set, to an inner client that moves the
 * progress bar and hands fullscreen video to mIVideo. The back key goes to mEventInterceptor
 * first, then to the page history.
 */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.Map;

/**
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only the members the
 * app calls. It embeds a plain android WebView in the given parent, with an optional progress
 * indicator, a main-frame error view, JS objects, JS calls, and back-key handling.
 */
public class AgentWeb {

    private final WebView mWebView;
    private final FrameLayout mWebParentLayout;
    /** fullscreen video handler; replaceable (the app swaps it by reflection) */
    private IVideo mIVideo;
    /** consulted first on the back key; replaceable (the app swaps it by reflection) */
    private EventInterceptor mEventInterceptor;

    private final WebCreator mWebCreator = new WebCreator();
    private final JsInterfaceHolder mJsInterfaceHolder = new JsInterfaceHolder();
    private final JsAccessEntrace mJsAccessEntrace = new JsAccessEntrace();
    private final UrlLoader mUrlLoader = new UrlLoader();

    private AgentWeb(CommonBuilder builder) {
        Activity activity = builder.activity;
        mWebView = builder.webView != null ? builder.webView : new WebView(activity);
        mWebParentLayout = new FrameLayout(activity);
        mWebParentLayout.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        final ProgressBar indicator;
        if (builder.indicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            if (builder.indicatorColor != -1) {
                indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(builder.indicatorColor));
            }
            mWebParentLayout.addView(indicator, new FrameLayout.LayoutParams(-1, activity.getResources().getDisplayMetrics().densityDpi / 80));
        } else {
            indicator = null;
        }
        final View errorView = builder.errorLayout != 0
                ? LayoutInflater.from(activity).inflate(builder.errorLayout, mWebParentLayout, false) : null;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            mWebParentLayout.addView(errorView);
            View reload = builder.reloadViewId != 0 ? errorView.findViewById(builder.reloadViewId) : errorView;
            if (reload != null) {
                reload.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    mWebView.reload();
                });
            }
        }
        if (builder.settings != null) {
            builder.settings.toSetting(mWebView);
        }
        final android.webkit.WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        mWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                client.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return client.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (errorView != null && request.isForMainFrame()) {
                    errorView.setVisibility(View.VISIBLE);
                }
                client.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, android.webkit.WebResourceResponse response) {
                client.onReceivedHttpError(view, request, response);
            }
        });
        WebChromeClient base = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (mIVideo != null) {
                    mIVideo.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (mIVideo != null) {
                    mIVideo.onHideCustomView();
                }
            }
        };
        if (builder.middleware != null) {
            builder.middleware.setDelegate(base);
            mWebView.setWebChromeClient(builder.middleware);
        } else {
            mWebView.setWebChromeClient(base);
        }
        builder.parent.addView(mWebParentLayout, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    public UrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    /**
     * The back key: the interceptor first (a fullscreen video closes), then the page history.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (mEventInterceptor != null && mEventInterceptor.event()) {
            return true;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public class WebCreator {
        public WebView getWebView() {
            return mWebView;
        }

        public FrameLayout getWebParentLayout() {
            return mWebParentLayout;
        }
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObjects(Map<String, Object> objects) {
            for (Map.Entry<String, Object> entry : objects.entrySet()) {
                mWebView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
            return this;
        }
    }

    public class JsAccessEntrace {
        public void quickCallJs(String method) {
            quickCallJs(method, (ValueCallback<String>) null);
        }

        public void quickCallJs(String method, String... params) {
            quickCallJs(method, null, params);
        }

        public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                js.append(i > 0 ? "," : "").append('\'').append(params[i].replace("'", "\\'")).append('\'');
            }
            mWebView.evaluateJavascript(js.append(')').toString(), callback);
        }
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }

        public void loadUrl(String url, Map<String, String> headers) {
            mWebView.loadUrl(url, headers);
        }

        public void loadData(String data, String mimeType, String encoding) {
            mWebView.loadData(data, mimeType, encoding);
        }

        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        public void reload() {
            mWebView.reload();
        }

        public void stopLoading() {
            mWebView.stopLoading();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder(activity);
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            builder.indicator = true;
            builder.indicatorColor = color;
            return builder;
        }

        public CommonBuilder closeIndicator() {
            builder.indicator = false;
            return builder;
        }
    }

    public static class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int indicatorColor = -1;
        WebViewClient webViewClient;
        WebView webView;
        int errorLayout;
        int reloadViewId;
        MiddlewareWebChromeBase middleware;
        IAgentWebSettings settings;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public CommonBuilder setWebView(WebView view) {
            webView = view;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int reloadViewId) {
            errorLayout = layoutRes;
            this.reloadViewId = reloadViewId;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            this.middleware = middleware;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public AgentWeb get() {
            return mAgentWeb;
        }
    }
}
