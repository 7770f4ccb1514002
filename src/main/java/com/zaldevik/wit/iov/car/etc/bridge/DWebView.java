package com.zaldevik.wit.iov.car.etc.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * ETC 页面所用的 WebView：打开 JavaScript，并把 Java 对象按命名空间交给页面脚本。
 */
public class DWebView extends WebView {

    /**
     * Name under which an object added without a namespace is seen by the page.
     */
    public static final String DEFAULT_NAMESPACE = "bridge";

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /**
     * Exposes the object's {@code @JavascriptInterface} methods to the page's scripts under
     * namespace, or under {@link #DEFAULT_NAMESPACE} when namespace is null.
     */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? DEFAULT_NAMESPACE : namespace);
    }
}
