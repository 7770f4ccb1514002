/*
 * Drives four UI hooks from page-load events. Page start hides the error view and shows loading,
 * page finish hides loading, and a reported load error shows the error view. The hooks are empty
 * here, so subclasses override them to attach real views, and URL loading is left to the default
 * handling.
 */
package com.tencent.cloud.uikit.widget.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.cloud.iov.util.NetworkUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.R;
import com.tencent.cloud.uikit.ui.widget.StateToast;

public class BaseWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        hideWebLoadingUI();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The error view is hidden before loading is shown, so retrying after a failure clears the
        // old error before the new load starts.
        hideErrorUI();
        showWebLoadingUI();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The toast appears only when the device has no network. The error view below is shown for
        // every reported error either way.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            StateToast.show(view.getContext(), ResourcesUtils.getString(R.string.network_error));
        }
        showErrorUI();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Each of these four hooks does nothing in this class. Override them so the page-load
     * callbacks above have a visible effect.
     */
    public void showWebLoadingUI() {
    }

    public void hideWebLoadingUI() {
    }

    public void showErrorUI() {
    }

    public void hideErrorUI() {
    }
}
