/*
 * Writes a cookie through Android's CookieManager and flushes it at once; removing all cookies is
 * reported through the callback.
 */
package com.just.agentweb;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

/**
 * Stand-in for AgentWeb's cookie helpers (see {@link AgentWeb}), over android's CookieManager.
 */
public class AgentWebConfig {

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    public static void removeAllCookies(ValueCallback<Boolean> callback) {
        CookieManager.getInstance().removeAllCookies(callback);
    }
}
