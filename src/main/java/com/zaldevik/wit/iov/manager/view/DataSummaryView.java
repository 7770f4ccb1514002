/*
 * Shows a summary web page inside a pull-to-refresh layout and reloads it on first display, on a
 * pull and after login. onComplete sets up the web view's JS bridge, user agent and client before
 * it calls onRefresh for the first time. onRefresh loads the H5 page with the access token in its
 * query and sets mIsResRequest, which blocks further loads until onPageFinished clears it and
 * stops the refresh animation. While the page runs, the client sends matching GET API calls
 * through its own OkHttpClient so they carry a bearer header, and it hands link navigation to the
 * JS bridge.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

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
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.fragment.DataSummaryFragment;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.presenter.DataSummaryPresenter;

@SuppressLint("NonConstantResourceId")
public class DataSummaryView extends BaseIovView<DataSummaryPresenter> implements PullRefreshLayout.OnRefreshListener, LoginStatusListener {

    @BindView(R2.id.layout_brand_view_container)
    protected ConstraintLayout mLayoutContainer;
    @BindView(R2.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;
    @BindView(R2.id.web_view)
    protected BaseWebView mWebView;

    /**
     * Bridge built from the class registered with IovJsBridgeManager, or the default bridge when
     * none can be built; shouldOverrideUrlLoading asks it whether a URL is consumed.
     */
    private IJsCallBack mJsBridgeManager;

    /**
     * True from loadUrl until onPageFinished; while it is set, onRefresh does nothing, so repeated
     * pulls or login callbacks cannot start overlapping loads.
     */
    private boolean mIsResRequest;

    /**
     * One client is reused for every intercepted request; WebView calls shouldInterceptRequest off
     * the UI thread, so the blocking execute() there does not stall the UI.
     */
    private final OkHttpClient mHttpClient = new OkHttpClient();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_manager_data_summary;
    }

    @Override
    public Class<DataSummaryPresenter> onCreatePresenter() {
        return DataSummaryPresenter.class;
    }

    @Override
    public void onComplete() {
        // setPadding takes pixels, so the 50 top padding applies only when the host is
        // DataSummaryFragment.
        if (getFragment() instanceof DataSummaryFragment) {
            mLayoutContainer.setPadding(0, 50, 0, 0);
        }
        initWebView();
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(false);
        mPullRefreshLayout.setTwinkEnable(true);
        // Runs last, so the bridge and web client are in place before the first page load.
        onRefresh();
    }

    /**
     * 初始化 WebView
     */
    private void initWebView() {
        try {
            // The registered class is instantiated by reflection; any failure is logged and leaves
            // the field null for the default below.
            Class<IJsCallBack> jsBridge = IovJsBridgeManager.getInstance().getJsCallBack();
            if (jsBridge != null) {
                mJsBridgeManager = jsBridge.newInstance();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        if (mJsBridgeManager == null) {
            mJsBridgeManager = new JsDefaultBridgeManager(mWebView);
        }
        // Called for both paths, because an instance made by newInstance has no web view yet.
        mJsBridgeManager.setmWebView(mWebView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + CookieUtils.getUserAgentInfo());
        IovJsBridgeManager.getInstance().addInterface(mWebView);
        mWebView.setWebViewClient(new BaseWebClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag is cleared before anything else so the next refresh can load; the null
                // check covers a layout whose bindings were already cleared.
                mIsResRequest = false;
                if (mPullRefreshLayout != null) {
                    mPullRefreshLayout.refreshComplete();
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // The full URL, token query included, is what gets fetched; only the log line
                // strips the query.
                String originalUrl = webResourceRequest.getUrl().toString();
                // 查询参数中带有 token，不写入日志
                LogUtils.d("originalUrl:" + webResourceRequest.getUrl().buildUpon().clearQuery().build());
                // Only GET requests under the H5 base URL plus "/prod-api/" are given the bearer
                // token: the web view sends no header added to its request, so they are sent here
                // with it and their answer is handed back. A request's body can't be read here, so
                // other requests are passed on to the base client unchanged.
                if (originalUrl.startsWith(ApiConst.getH5Url2() + "/prod-api/") && "GET".equals(webResourceRequest.getMethod())) {
                    //添加Authorization
                    Request request = new Request.Builder().url(originalUrl).headers(Headers.of(webResourceRequest.getRequestHeaders()))
                            .header("Authorization", "Bearer " + CookieUtils.getAccessToken()).build();
                    LogUtils.d("AuthorizationA:" + webResourceRequest.getUrl().getAuthority(), "AuthorizationB:Bearer ***");
                    try {
                        Response response = mHttpClient.newCall(request).execute();
                        MediaType type = response.body().contentType();
                        // Maps the OkHttp answer: "application/json; charset=utf-8" gives MIME
                        // "application/json" and encoding "UTF-8"; an empty reason phrase becomes
                        // "OK" because WebResourceResponse rejects an empty one; no headers are
                        // passed.
                        return new WebResourceResponse(type == null ? null : type.type() + "/" + type.subtype(),
                                type == null || type.charset() == null ? null : type.charset().name(), response.code(),
                                response.message().isEmpty() ? "OK" : response.message(), null, response.body().byteStream());
                    } catch (IOException e) {
                        // On a network failure the code falls through to the base client, so the
                        // WebView makes the request itself without the bearer header.
                        LogUtils.e(e.toString());
                    }
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截 URL 跳转，交给 JS bridge 处理
                return mJsBridgeManager.interrupted(url);
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // Reloads so the page uses the new token, unless a load is already running.
        onRefresh();
    }

    @Override
    public void onLogOut() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onRefresh() {
        if (mIsResRequest) {
            return;
        }
        mIsResRequest = true;
        // 重新加载数据
        mWebView.loadUrl(ApiConst.getH5Url2() + "?token=" + CookieUtils.getAccessToken());
    }
}
