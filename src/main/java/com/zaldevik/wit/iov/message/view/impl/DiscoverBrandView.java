/*
 * Shows the brand page as web content inside a pull-to-refresh layout. On first display it pads
 * itself below the parent's tab bar, sets up the WebView and its JS bridge, then asks the
 * presenter for brand data. A flag blocks further requests until setBrandData or onRequestError
 * ends the current one, and the returned item's id picks the URL the WebView loads.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.iov.app.module.message.presenter.discover.DiscoverBrandPresenter;
import com.zaldevik.wit.iov.message.view.BrandDataView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.common.jsbridge.IJsCallBack;
import com.tencent.cloud.iov.common.jsbridge.IovJsBridgeManager;
import com.tencent.cloud.iov.common.jsbridge.JsDefaultBridgeManager;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.webview.BaseWebClient;
import com.tencent.cloud.uikit.widget.webview.BaseWebView;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.fragment.DiscoverBrandFragment;

/**
 * 品牌
 */
@SuppressLint("NonConstantResourceId")
public class DiscoverBrandView extends BaseIovView<DiscoverBrandPresenter> implements BrandDataView,
    PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.layout_brand_view_container)
    public FrameLayout mLayoutContainer;

    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout mPullRefreshLayout;

    @BindView(R2.id.web_view)
    public BaseWebView mWebView;

    /**
     * Created from the bridge class registered with IovJsBridgeManager, or a
     * JsDefaultBridgeManager when that class is absent or fails.
     */
    public IJsCallBack mJsBridgeManager;

    /**
     * True while a brand request is outstanding; only endRefresh resets it.
     */
    public boolean mIsResRequest;

    @Override
    public Class<DiscoverBrandPresenter> onCreatePresenter() {
        return DiscoverBrandPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discover_brand_view;
    }

    @Override
    public void onComplete() {
        // Applied only when hosted by DiscoverBrandFragment; in DiscoverMainView the provider
        // returns the tab bar height, which becomes the top padding.
        if (getFragment() instanceof DiscoverBrandFragment) {
            // 缩小矩形框，顶部要预留内容空间
            int topPadding = ((DiscoverBrandFragment) getFragment()).mChildPaddingProvider.providePadding();
            mLayoutContainer.setPadding(0, topPadding, 0, 0);
        }
        // The WebView client and bridge are set before onRefresh starts the first load.
        initWebView();
        mPullRefreshLayout.setOnRefreshListener(this);
        // 默认可刷新
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(false);
        mPullRefreshLayout.setTwinkEnable(true);
        onRefresh();
    }

    public void onRequestError(String errMsg) {
        // Clearing the request flag here lets the next pull-down try again.
        endRefresh();
    }

    /**
     * 获取品牌数据(重载方法)
     */
    @Override
    public void onLoading() {
        getBrandData();
    }

    @Override
    public void setBrandData(DiscoverItemBean data) {
        // The refresh ends even for null data, and in that case the WebView keeps its current
        // page.
        endRefresh();
        if (data != null) {
            // Cookies are synced before loadUrl so this request carries them; an item with id 42
            // loads the base URL plus "/content/detail?id=42".
            CookieUtils.syncCookie(getActivity());
            mWebView.loadUrl(ApiConst.getBaseUrl() + "/content/detail?id="+data.getId());
        }
    }

    /**
     * 下拉刷新调用接口获取数据
     */
    @Override
    public void onRefresh() {
        getBrandData();
    }

    private void initWebView() {
        try {
            // The bridge is created by reflection; any failure is only logged and falls through to
            // the default below.
            Class<IJsCallBack> jsCallBack = IovJsBridgeManager.getInstance().getJsCallBack();
            if (jsCallBack != null) {
                mJsBridgeManager = jsCallBack.newInstance();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        if (mJsBridgeManager == null) {
            mJsBridgeManager = new JsDefaultBridgeManager(mWebView);
        }
        mJsBridgeManager.setmWebView(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + CookieUtils.getUserAgentInfo());
        IovJsBridgeManager.getInstance().addInterface(mWebView);
        mWebView.setWebViewClient(new BaseWebClient() {
            // When interrupted(url) returns true, the WebView does not load that URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //JS回调
                return mJsBridgeManager.interrupted(url);
            }
        });
    }

    /**
     * 请求品牌数据
     */
    private void getBrandData() {
        // onComplete, pull-down and onLoading all arrive here, so overlapping calls are dropped
        // until endRefresh clears the flag.
        if (mIsResRequest) {
            return;
        }
        mIsResRequest = true;
        mPresenter.loadBrandData();
    }

    private void endRefresh() {
        mIsResRequest = false;
        mPullRefreshLayout.refreshComplete();
    }

}
