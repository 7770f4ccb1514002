/*
 * A WebView that passes each scroll change to an optional callback as the new position plus the
 * change from the old one. It can also tell whether the visible area has reached the last 100
 * scaled units of the page's content.
 */
package com.dortatra.android.lib.h5.webview;

import android.content.Context;
import android.webkit.WebView;

public class DefaultWebView extends WebView {
    public WebViewOnScrollChangedCallback onScrollChangedCallback;


    public DefaultWebView(Context context, WebViewOnScrollChangedCallback scrollChangedCallback) {
        super(context);
        this.onScrollChangedCallback = scrollChangedCallback;
    }

    public int getContentHeightWithScale() {
        return (int) Math.floor(getContentHeight() * getScale());
    }

    public boolean isReachContentBottom() {
        // Example: content 2000 at scale 1.5 is 3000 px, and minus 150 leaves 2850, so a view 1000
        // px tall scrolled to 1850 counts as at the bottom.
        if (getContentHeightWithScale() - 100 * getScale() <= this.getHeight() + this.getScrollY()) {
            return true;
        }
        return false;
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(onScrollChangedCallback!=null){
            onScrollChangedCallback.onScroll(l,t,l-oldl,t-oldt);
        }
    }
}
