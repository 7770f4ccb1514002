/*
 * Supplies a layout resource shown on main-frame load errors, and the view id inside it that
 * triggers a reload.
 */
package com.dortatra.android.lib.h5.webview;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public interface WebViewNetworkErrorLayoutProvider {

    @LayoutRes
    int networkErrorLayout();

    @IdRes
    int reloadViewId();
}
