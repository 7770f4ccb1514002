/*
 * Shows a purchase-details web page inside an activity, with an optional button that leads to the
 * car purchase screen. onComplete calls setUpViews. That method reads the title, url, show flag
 * and preferential id from the intent and pulls vehicleId out of the url's query. It then wires
 * the purchase and reload buttons to their listener classes, configures the web view and loads the
 * url. openPurchasePage is the action the purchase listener ends in, and it relies on setUpViews
 * having set mVehicleId and mPreferentialId first.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.webview.BaseWebChromeClient;
import com.tencent.cloud.uikit.widget.webview.BaseWebClient;
import com.tencent.cloud.uikit.widget.webview.BaseWebView;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.order.R;

public class PurchaseActivityDetailsView extends BaseIovView {
    public String mTitle;
    public String mUrl;
    public String mPreferentialId;
    public BaseWebView mWebView;
    public LinearLayout mErrorLayout;
    public LinearLayout mLayoutButton;
    public TextView mTvGotoPurchase;
    public String mVehicleId;

    @Override public int getLayoutResId() {
        return R.layout.activity_purchase_activity_details;
    }

    /**
     * No presenter class is supplied for this view.
     */
    @Override public Class onCreatePresenter() {
        return null;
    }

    @Override public void onComplete() {
        setUpViews();
    }

    final void openPurchasePage() {
        // Navigation happens only when checkAndStartLogin returns true; otherwise nothing opens
        // and this screen stays. After routing, the screen finishes so it is left off the back
        // stack.
        if (LoginManager.getInstance().checkAndStartLogin()) {
            ARouter.getInstance().build("/order/purchase_car")
                   .withString("vehicle_id", mVehicleId)
                   .withString("preferentialId", mPreferentialId)
                   .navigation();
            finish();
        }
    }

    private void setUpViews() {
        mTitle = getmIntent().getStringExtra("title");
        getActivity().setTitle(mTitle);
        mWebView = (BaseWebView) getActivity().findViewById(R.id.wb_inner);
        mTvGotoPurchase = (TextView) getActivity().findViewById(R.id.tv_go_to_purchase);
        mLayoutButton = (LinearLayout) getActivity().findViewById(R.id.layout_button);
        boolean show = getmIntent().getBooleanExtra("show_purchase_button", false);
        mUrl = getmIntent().getStringExtra("url");
        //解决当url中带"#"号导致解析Uri异常的问题
        if (!TextUtils.isEmpty(mUrl)) {
            Uri parse = Uri.parse(mUrl.replace("#", "%23"));
            mVehicleId = parse.getQueryParameter("vehicleId");
        }
        mPreferentialId = getmIntent().getStringExtra("preferentialId");
        // 当显示车购买按钮，且vehicle id不为空时，才支持购买
        if (show && !TextUtils.isEmpty(mVehicleId)) {
            mLayoutButton.setVisibility(View.VISIBLE);
        }
        // The listener is attached whether or not the button layout was made visible; otherwise
        // visibility stays as the layout sets it.
        mTvGotoPurchase.setOnClickListener(new OpenPurchaseClickListener(this));
        mErrorLayout = (LinearLayout) getActivity().findViewById(R.id.ll_web_error);
        Button reload = (Button) getActivity().findViewById(R.id.pb_web_error_reload);
        WebSettings settings = mWebView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + CookieUtils
                .getUserAgentInfo());
        settings.setAllowFileAccess(true);
        // Local file access is allowed, but pages loaded from file URLs cannot read other file
        // URLs or other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // mErrorLayout is looked up above before this client is set and before any url is loaded,
        // so the error callbacks find it assigned.
        mWebView.setWebViewClient(new BaseWebClient() {
            @Override public void hideErrorUI() {
                super.hideErrorUI();
                mErrorLayout.setVisibility(View.GONE);
            }

            @Override public void showErrorUI() {
                super.showErrorUI();
                mErrorLayout.setVisibility(View.VISIBLE);
            }
        });
        mWebView.setWebChromeClient(new BaseWebChromeClient() {
            @Override public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });
        reload.setOnClickListener(new ReloadClickListener(this));
        if (!TextUtils.isEmpty(mUrl)) {
            // Cookies are synced before loadUrl so the first request comes after the sync. With an
            // empty url, nothing is loaded.
            CookieUtils.syncCookie(getActivity());
            mWebView.loadUrl(mUrl);
        }
    }

}
