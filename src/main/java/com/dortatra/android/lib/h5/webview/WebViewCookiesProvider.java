/*
 * Default cookie source that supplies no map (null); subclasses return name-value pairs.
 */
package com.dortatra.android.lib.h5.webview;

import java.util.Map;

public class WebViewCookiesProvider {
    public WebViewCookiesProvider(){}
    public Map<String, String> provideCookiesMap(){return null;}
}
