/*
 * Supplies named Java objects to expose to page scripts; by default, none are supplied.
 */
package com.dortatra.android.lib.h5.webview;

import java.util.Map;

public class WebViewJavascriptObjectsProvider {

    public Map<String, Object> provideJavascriptObjectsMap() {
        return null;
    }
}
