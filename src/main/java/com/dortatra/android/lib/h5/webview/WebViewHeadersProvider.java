/*
 * Default header source that supplies no map (null); subclasses return name-value pairs.
 */
package com.dortatra.android.lib.h5.webview;

import java.util.Map;

public class WebViewHeadersProvider {
    public WebViewHeadersProvider(){}
    public Map<String, String> provideHeadersMap(){return null;}
}
