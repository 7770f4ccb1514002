/*
 * Empty hook that WebSettingsImpl calls with the WebSettings instead of applying its defaults.
 */
package com.dortatra.android.lib.h5.webview;

import android.webkit.WebSettings;

public class WebSettingsDelegate {
    public WebSettingsDelegate(){}
    public void setWebSettings(WebSettings webSettings){}
}
