/*
 * Runs an in-app browser screen: it reads launch options from the activity intent, sets up a
 * WebView with a JS bridge and custom page and chrome clients, then loads the "url" extra. Page
 * callbacks send non-web schemes out of the WebView and re-point pdf.js at a same-origin worker on
 * PDF preview pages. When media capture is enabled, they also inject a script that fills in blank
 * audio device entries. A file chooser request is held in one upload callback until the
 * album/camera selector, the system picker (via onActivityResult) or cancel() answers it. WebRTC
 * permission requests wait in one pending slot until runtime permission results arrive. onComplete
 * must run first, because it fills the flags and views that every later step reads.
 */
package com.zaldevik.wit.iov.base.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.presenter.IBaseIovPresenter;
import com.tencent.cloud.iov.common.jsbridge.IJsCallBack;
import com.tencent.cloud.iov.common.jsbridge.ILifecycle;
import com.tencent.cloud.iov.common.jsbridge.IovJsBridgeManager;
import com.tencent.cloud.iov.common.jsbridge.JsDefaultBridgeManager;
import com.tencent.cloud.iov.common.model.ShareSuccessEvent;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.tencent.cloud.uikit.widget.webview.BaseWebChromeClient;
import com.tencent.cloud.uikit.widget.webview.BaseWebClient;
import com.tencent.cloud.uikit.widget.webview.BaseWebView;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Screen logic without a presenter. Subclasses can override initUrl, isShowLoading and loadData,
 * and they reach the WebView and launch URL through the protected mWebView and mUrl.
 */
public class ComBrowserView extends BaseIovView<IBaseIovPresenter> {

    /**
     * Self-invoking page script that patches navigator.mediaDevices once per document, guarded by
     * the __witPatched flag, and returns early if enumerateDevices or getUserMedia is missing. In
     * enumerateDevices results, each audioinput or audiooutput entry with a blank deviceId or
     * label is replaced by a copy that takes fixed ids, group and labels for the blank fields. One
     * such entry is appended for a kind that has none. getUserMedia removes deviceId from an
     * object audio constraint, so {audio:{deviceId:'x'},video:true} becomes
     * {audio:true,video:true}. A missing setSinkId is stubbed to resolve.
     */
    private static final String MEDIA_DEVICE_SHIM =
            "(function(){"
            + "var md=navigator.mediaDevices;"
            + "if(!md||!md.enumerateDevices||!md.getUserMedia)return;"
            + "if(md.__witPatched)return;"
            + "var origEnum=md.enumerateDevices.bind(md);"
            + "var origGum=md.getUserMedia.bind(md);"
            + "var MIC='wit-microphone',SPK='wit-speaker',GROUP='wit-audio';"
            + "function blank(v){return v==null||String(v)==='';}"
            + "function fill(list,kind,id,label){"
            + "var out=[],seen=false,arr=list?Array.prototype.slice.call(list):[];"
            + "for(var i=0;i<arr.length;i++){"
            + "var d=arr[i];"
            + "if(!d||d.kind!==kind){out.push(d);continue;}"
            + "seen=true;"
            + "if(blank(d.deviceId)||blank(d.label)){"
            + "out.push({kind:kind,deviceId:blank(d.deviceId)?id:d.deviceId,"
            + "groupId:blank(d.groupId)?GROUP:d.groupId,"
            + "label:blank(d.label)?label:d.label});"
            + "}else{out.push(d);}"
            + "}"
            + "if(!seen)out.push({kind:kind,deviceId:id,groupId:GROUP,label:label});"
            + "return out;"
            + "}"
            + "md.enumerateDevices=function(){return origEnum().then(function(list){return fill(fill(list,'audioinput',MIC,'\u9ea6\u514b\u98ce'),'audiooutput',SPK,'\u626c\u58f0\u5668');});};"
            + "function hasOwn(obj){for(var k in obj){if(Object.prototype.hasOwnProperty.call(obj,k))return true;}return false;}"
            + "md.getUserMedia=function(constraints){"
            + "var c=constraints;"
            + "try{"
            + "if(c&&c.audio&&typeof c.audio==='object'&&Object.prototype.hasOwnProperty.call(c.audio,'deviceId')){"
            + "var audio={};"
            + "for(var k in c.audio){if(Object.prototype.hasOwnProperty.call(c.audio,k)&&k!=='deviceId')audio[k]=c.audio[k];}"
            + "var next={};"
            + "for(var key in c){if(Object.prototype.hasOwnProperty.call(c,key))next[key]=c[key];}"
            + "next.audio=hasOwn(audio)?audio:true;c=next;"
            + "}"
            + "}catch(e){}"
            + "return origGum(c);"
            + "};"
            + "if(typeof HTMLMediaElement!=='undefined'&&!HTMLMediaElement.prototype.setSinkId){"
            + "HTMLMediaElement.prototype.setSinkId=function(){return Promise.resolve();};"
            + "}"
            + "md.__witPatched=true;"
            + "})();";

    /**
     * The only request code onActivityResult handles itself. Every result is first forwarded to
     * the bridge lifecycle whatever its code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 4;

    /**
     * Runtime permission request codes: 1 is camera permission for photo capture, 2 is
     * camera/microphone for a pending WebRTC request. Both are routed in onPermissionsGranted and
     * onPermissionsDenied.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PERMISSION_MEDIA_REQUEST_CODE = 2;

    protected BaseWebView mWebView;
    private View mCustomView;
    private String mShowTitle;
    private IJsCallBack mJsBridgeManager;
    private IovToolbar mToolbar;
    private FrameLayout mFrameLayout;
    private LinearLayout mErrorLl;
    /**
     * Set when the loading view appears. hideWebLoadingUI measures against it to keep the loader
     * up for a minimum time on fast loads.
     */
    private long mStartTime;

    /**
     * True once the shim is registered as a document-start script. onPageFinished then skips its
     * fallback injection.
     */
    private boolean mDocumentStartShimInstalled;

    private boolean mIsShowToolBar = true;

    private boolean mIsShowTitle = true;

    private boolean mHideWebViewBackground = true;

    private boolean mShowClose = false;

    private boolean mEnableZoom = false;

    /**
     * Comes from the "enable_media_capture" extra. It gates the user agent rewrite, autoplay
     * without gesture, the device shim, call audio mode and any grant of a WebRTC request. The
     * fields below hold the audio state to restore and the single request waiting on runtime
     * permissions.
     */
    private boolean mEnableMediaCapture = false;
    private int mPreviousAudioMode = AudioManager.MODE_NORMAL;
    private boolean mPreviousSpeakerphoneOn;
    /**
     * True only between enterCallAudioMode and leaveCallAudioMode, so the original audio state is
     * saved once and restored once.
     */
    private boolean mCallAudioModeChanged;
    /**
     * Holds at most one request; a newer request denies the older one before taking its place.
     */
    private PermissionRequest mPendingMediaRequest;

    protected String mUrl;
    private Disposable mShareSubscribe;

    private PicSelectorHelper mPicSelectorHelper;
    /**
     * Set in onShowFileChooser and must be answered exactly once. deliverUris and cancel both
     * invoke it and then null it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;

    @Override
    public int getLayoutResId() {
        return com.tencent.cloud.iov.common.R.layout.inner_browser_layout;
    }

    /**
     * Returns null when the activity has no intent. loadData treats null or empty as nothing to
     * load and only logs.
     */
    public String initUrl() {
        Intent intent = getActivity().getIntent();
        return intent != null ? intent.getStringExtra("url") : null;
    }

    /**
     * A substring match anywhere in the URL, query included. A null or empty URL never matches.
     */
    private static boolean shouldPatchPdfJsWorker(String url) {
        return !TextUtils.isEmpty(url) && (url.contains("app-page-pdf-preview") || url.contains("pdf-preview"));
    }

    /**
     * 从页面 URL 取出 scheme://host[:port]，省略默认端口；解析失败时返回空串。
     */
    private static String originOfUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null) {
                return "";
            }
            StringBuilder origin = new StringBuilder().append(scheme).append("://").append(host);
            // getPort is -1 when the URL names no port, so nothing is appended.
            int port = uri.getPort();
            if (port != -1 && !("https".equalsIgnoreCase(scheme) && port == 443) && !("http".equalsIgnoreCase(scheme) && port == 80)) {
                origin.append(':').append(port);
            }
            return origin.toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * 在 PDF 预览页多次注入脚本：探测同源下可用的 pdf.worker，并设置为 pdf.js 的 workerSrc。
     */
    private void schedulePdfJsWorkerPatch(final WebView view, String pageUrl) {
        // Without an origin there is no base to build candidate worker URLs from, so nothing is
        // injected.
        String origin = originOfUrl(pageUrl);
        if (TextUtils.isEmpty(origin)) {
            return;
        }
        // Backslashes are escaped before quotes so the origin fits inside a single-quoted JS
        // argument. In the reverse order, the backslashes added for quotes would be doubled again.
        String escaped = origin.replace("\\", "\\\\").replace("'", "\\'");
        // The script does nothing until window.pdfjsLib exists and while workerSrc is already set.
        // It fetches the candidates in order and sets workerSrc to the first one with an ok status
        // whose body passes looksJs. looksJs rejects empty bodies, bodies whose first character
        // code is 60, and bodies shaped like a JSON object opening with a
        // code/message/msg/status/data key. run() repeats every 200 ms for 48 ticks, about 9.6 s,
        // for pages that load pdf.js late.
        final String js = "(function(o){try{"
                + "var candidates=[o+'/assets/pdf.worker.min.js',"
                + "o+'/assets/pdf.worker.js',"
                + "o+'/pdf.worker.min.js',"
                + "o+'/assets/pdf.worker.min.mjs'];"
                + "function looksJs(t){t=(t||'').replace(/^\\uFEFF/,'').trim();if(!t)return false;if(t.charCodeAt(0)===60)return false;var h=t.substring(0,Math.min(400,t.length));if(t.charAt(0)==='{'&&/^\\s*\\{\\s*\\\"(code|message|msg|status|data)\\\"\\s*:/.test(h))return false;return true;}"
                + "function apply(u){if(!window.pdfjsLib)return;"
                + "var g=window.pdfjsLib.GlobalWorkerOptions;"
                + "if(g.workerSrc)return;g.workerSrc=u;}"
                + "function tryUrls(list){if(!list.length)return;"
                + "var url=list.shift();"
                + "fetch(url,{credentials:'same-origin',cache:'no-cache'})"
                + ".then(function(r){return r.text().then(function(txt){return{r:r,txt:txt};});})"
                + ".then(function(x){if(x.r.ok&&looksJs(x.txt)){apply(url);}else tryUrls(list);})"
                + ".catch(function(){tryUrls(list);});}"
                + "function run(){if(!window.pdfjsLib)return;"
                + "if(window.pdfjsLib.GlobalWorkerOptions.workerSrc)return;"
                + "tryUrls(candidates.slice());}"
                + "run();var n=0;var id=setInterval(function(){n++;run();if(n>=48)clearInterval(id);},200);"
                + "}catch(e){console.log('[Android PdfPatch]',e);}})('" + escaped + "');";
        // The script is posted now and again at 400, 1200 and 2500 ms. Each run starts its own
        // timer, and the workerSrc checks make the runs no-ops once one has set it.
        Runnable apply = () -> view.evaluateJavascript(js, null);
        view.post(apply);
        view.postDelayed(apply, 400);
        view.postDelayed(apply, 1200);
        view.postDelayed(apply, 2500);
    }

    @Override
    public Class<IBaseIovPresenter> onCreatePresenter() {
        return null;
    }

    @Override
    public void onComplete() {
        // Every option is read before setUpView, which consumes the zoom, media-capture and
        // background flags. Defaults: toolbar and title shown, background kept, close button
        // shown, zoom and media capture off.
        mIsShowToolBar = getmIntent().getBooleanExtra("url_show_toolbar", true);
        mIsShowTitle = getmIntent().getBooleanExtra("show_title", true);
        mShowTitle = getmIntent().getStringExtra("title");
        mHideWebViewBackground = getmIntent().getBooleanExtra("url_hide_background", false);
        mShowClose = getmIntent().getBooleanExtra("show_close_url", true);
        mEnableZoom = getmIntent().getBooleanExtra("enable_zoom", false);
        mEnableMediaCapture = getmIntent().getBooleanExtra("enable_media_capture", false);
        // Order matters: setUpView finds mWebView and installs the clients, the toolbar uses
        // mShowTitle, and mUrl must be set before loadData reads it.
        setUpView();
        if (isShowToolBar()) {
            setUpActionBar();
        }
        mUrl = initUrl();
        loadData();
        onSubscribe();
    }

    /**
     * Subclasses can return false to skip the loading view. The web client checks this on both
     * show and hide.
     */
    public boolean isShowLoading() {
        return true;
    }

    /**
     * Returns true when the back action was consumed by WebView history, and false when there is
     * no earlier page.
     */
    public boolean handleGoBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private void onSubscribe() {
        // Any previous subscription is disposed first so repeated calls don't stack reloads.
        // Consecutive events that compare equal are dropped by distinctUntilChanged.
        RxUtils.dispose(mShareSubscribe);
        mShareSubscribe = RxBus.getInstance().
                toObservable(ShareSuccessEvent.class)
                .distinctUntilChanged()
                .subscribe(shareSuccessEvent -> {
                    if (mWebView != null) {
                        mWebView.reload();
                    }
                });
    }

    public void loadData() {
        // A null or empty URL only logs, leaving the WebView blank; otherwise cookies are synced
        // before each load.
        if (!TextUtils.isEmpty(mUrl)) {
            CookieUtils.syncCookie(getActivity());
            mWebView.loadUrl(mUrl);
        } else {
            LogUtils.e("load url is empty");
        }
    }

    public boolean isShowToolBar() {
        return mIsShowToolBar;
    }

    @Nullable
    public String getFixedTitle() {
        return mShowTitle;
    }

    public boolean isHideWebViewBackground() {
        return mHideWebViewBackground;
    }

    public void setWebMenuIcon() {
        // The close icon finishes the activity directly, skipping WebView history.
        mToolbar.setMenuIcon(com.tencent.cloud.iov.common.R.drawable.con_icon_close);
        mToolbar.setMenuClickListener(v -> {
            getActivity().finish();
        });
    }

    public boolean isShowClose() {
        return mShowClose;
    }

    private void setUpActionBar() {
        mToolbar = SystemUiUtils.showActionBar(getActivity(), getFixedTitle());
        mToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        // With no close button, the up arrow finishes the activity. With a close button, it goes
        // through onBackPressed instead.
        mToolbar.setHomeAsUpListener(v -> {
            if (!mShowClose) {
                getActivity().finish();
            } else {
                getActivity().onBackPressed();
            }
        });

        if (isShowClose()) {
            setWebMenuIcon();
        }
    }

    private void setUpView() {
        mFrameLayout = getActivity().findViewById(com.tencent.cloud.iov.common.R.id.fl_browser_content);
        mWebView = getActivity().findViewById(com.tencent.cloud.iov.common.R.id.wb_inner);
        mErrorLl = getActivity().findViewById(com.tencent.cloud.iov.common.R.id.ll_web_error);
        Button retry = getActivity().findViewById(com.tencent.cloud.iov.common.R.id.pb_web_error_reload);

        //JSBridge参数
        try {
            // A bridge class registered with IovJsBridgeManager is built through its no-arg
            // constructor. Any failure is logged, and the default bridge below takes over.
            Class<IJsCallBack> jsClass = IovJsBridgeManager.getInstance().getJsCallBack();
            if (jsClass != null) {
                mJsBridgeManager = jsClass.newInstance();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        if (mJsBridgeManager == null) {
            mJsBridgeManager = new JsDefaultBridgeManager(mWebView);
        }
        // Runs on both paths so a reflectively built bridge also receives the WebView.
        mJsBridgeManager.setmWebView(mWebView);

        if (isHideWebViewBackground()) {
            mWebView.setBackgroundColor(Color.TRANSPARENT);
        }

        WebSettings settings = mWebView.getSettings();
        String ua = settings.getUserAgentString();
        // With media capture on, the "; wv" token and "Version/4.0 " are removed from the stock
        // user agent. The app suffix from CookieUtils is appended in every case.
        if (mEnableMediaCapture) {
            ua = ua.replace("; wv", "").replace("Version/4.0 ", "");
        }
        settings.setUserAgentString(ua + CookieUtils.getUserAgentInfo());
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        if (mEnableZoom) {
            settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);//设置可以支持缩放
            settings.setDisplayZoomControls(false);
        }
        if (mEnableMediaCapture) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        // Registers the shim before any page loads where supported; onPageFinished covers devices
        // without that feature.
        installMediaDeviceShim();
        if (mEnableMediaCapture) {
            // Audio is switched once here, and onDestroy restores it through leaveCallAudioMode.
            enterCallAudioMode();
        }

        IovJsBridgeManager.getInstance().addInterface(mWebView);
        mWebView.setWebViewClient(new BaseWebClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The pay-success scheme closes the screen. Any other URL goes to the bridge,
                // whose return value decides whether the WebView skips loading it.
                if (!TextUtils.isEmpty(url) && url.startsWith("lqzxpay://onlineshop/paysuccess")) {
                    handlePaySuccessScheme(url);
                    return true;
                }
                return mJsBridgeManager.interrupted(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same routing as the String overload, for the request-based callback.
                String url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url) && url.startsWith("lqzxpay://onlineshop/paysuccess")) {
                    handlePaySuccessScheme(url);
                    return true;
                }
                return mJsBridgeManager.interrupted(url);
            }

            @Override
            public void hideErrorUI() {
                super.hideErrorUI();
                mErrorLl.setVisibility(View.GONE);
            }

            @Override
            public void hideWebLoadingUI() {
                super.hideWebLoadingUI();
                if (isShowLoading()) {
                    // A page that finishes within 1 s of showing the loader keeps it 800 ms
                    // longer. A 300 ms load shows it for about 1100 ms; a 1500 ms load hides it at
                    // once.
                    if ((System.currentTimeMillis() - mStartTime) < 1 * 1000) {
                        mWebView.postDelayed(() -> hideLoadingView(), 800);
                    } else {
                        hideLoadingView();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fallback for WebViews without document-start scripts. Page code that touches
                // mediaDevices before load finishes still sees the unpatched API.
                if (mEnableMediaCapture && !mDocumentStartShimInstalled) {
                    view.evaluateJavascript(MEDIA_DEVICE_SHIM, null);
                }
                if (shouldPatchPdfJsWorker(url)) {
                    schedulePdfJsWorkerPatch(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Non-http(s), non-about URLs: the pay scheme stops loading and closes the screen.
                // Any other scheme is handed to an external app via ACTION_VIEW in a new task,
                // then loading stops. If no app accepts it, the exception is only logged.
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("about:")) {
                    if (url.startsWith("lqzxpay://onlineshop/paysuccess")) {
                        view.stopLoading();
                        handlePaySuccessScheme(url);
                        return;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                        view.stopLoading();
                    } catch (Exception e) {
                        LogUtils.e("onPageStarted 无法打开: " + url);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void showErrorUI() {
                super.showErrorUI();
                mErrorLl.setVisibility(View.VISIBLE);
            }

            @Override
            public void showWebLoadingUI() {
                super.showWebLoadingUI();
                if (isShowLoading()) {
                    // Start of the minimum-display window checked in hideWebLoadingUI.
                    mStartTime = System.currentTimeMillis();
                    showLoadingView();
                }
            }
        });

        mWebView.setWebChromeClient(new BaseWebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Allowed only when the requesting origin equals the launch URL's origin, compared
                // case-insensitively with default ports dropped, and the answer is not retained.
                // mUrl is the launch URL, so after navigating to another origin that origin is
                // refused.
                String pageOrigin = originOfUrl(mUrl);
                boolean allow = !pageOrigin.isEmpty() && pageOrigin.equalsIgnoreCase(originOfUrl(origin));
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                hideCustomView();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                handleMediaPermissionRequest(request);
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                // Clears the slot only when it still holds this exact request, so a newer pending
                // request survives.
                if (mPendingMediaRequest == request) {
                    mPendingMediaRequest = null;
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                //是否展示toolbar的title
                if (mToolbar != null && getFixedTitle() == null && mIsShowTitle) {
                    mToolbar.setTitle(title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                showCustomView(view);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                AcceptKind kind = AcceptKind.from(fileChooserParams.getAcceptTypes());
                boolean capture = fileChooserParams.isCaptureEnabled();
                if (kind.imageOnly()) {
                    openMediaSelector(PicSelectorHelper.SelectorType.PICTURE, capture);
                } else if (kind.videoOnly()) {
                    openMediaSelector(PicSelectorHelper.SelectorType.VIDEO, capture);
                } else {
                    openSystemFileChooser(kind.mimeTypes);
                }
                return true;
            }
        });

        // Reloads the current page in the WebView.
        retry.setOnClickListener(v -> {
            mWebView.reload();
        });
    }

    /**
     * Results return through onActivityResult under FILE_CHOOSER_RESULT_CODE. Without an activity,
     * or when launching fails, the upload is cancelled so the page isn't left waiting.
     */
    private void openSystemFileChooser(List<String> mimeTypes) {
        if (getActivity() == null) {
            cancel();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes.size() == 1) {
            intent.setType(mimeTypes.get(0));
        } else {
            intent.setType("*/*");
            if (mimeTypes.size() > 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
            }
        }
        try {
            getActivity().startActivityForResult(Intent.createChooser(intent, "选择文件"),
                    FILE_CHOOSER_RESULT_CODE);
        } catch (Exception e) {
            LogUtils.e("openSystemFileChooser: " + e);
            cancel();
        }
    }

    /**
     * A fresh helper per request; its listener sends results to deliverSelectedPaths, errors and
     * cancels to cancel(), and permission needs to the camera path. Capture goes straight to the
     * camera, video without capture opens the album, and pictures show the selector dialog. Each
     * path asks for one item.
     */
    private void openMediaSelector(PicSelectorHelper.SelectorType type, boolean preferCapture) {
        if (getActivity() == null) {
            cancel();
            return;
        }
        mPicSelectorHelper = new PicSelectorHelper(type);
        PicSelectorHelper.OnPicSelectedListener listener = new PicSelectorHelper.OnPicSelectedListener() {
            @Override
            public void onSelected(List<String> imgPathList) {
                deliverSelectedPaths(imgPathList);
            }

            @Override
            public void onError() {
                cancel();
            }

            @Override
            public void onCancel() {
                cancel();
            }

            @Override
            public void requestPermission(boolean isSystem) {
                requestCameraThenCapture();
            }
        };
        mPicSelectorHelper.setOnPicSelectedListener(listener);
        if (preferCapture) {
            requestCameraThenCapture();
        } else if (type == PicSelectorHelper.SelectorType.VIDEO) {
            mPicSelectorHelper.openAlbum(getActivity(), 1);
        } else {
            mPicSelectorHelper.showPicSelectorDialog(getActivity(), 1, listener);
        }
    }

    private void requestCameraThenCapture() {
        if (getActivity() == null || mPicSelectorHelper == null) {
            cancel();
            return;
        }
        // Without camera permission it asks with PERMISSION_REQUEST_CODE. onPermissionsGranted
        // then takes the photo, and onPermissionsDenied cancels the upload.
        if (PermissionUtils.getInstance().noHasCameraPermissions(getActivity())) {
            PermissionUtils.getInstance().requestCameraPermissions(getActivity(), PERMISSION_REQUEST_CODE);
        } else {
            mPicSelectorHelper.takePhoto(getActivity(), 1);
        }
    }

    /**
     * Fullscreen video: the WebView is hidden, the page's view is added on black to the content
     * frame, and the window goes fullscreen. hideCustomView undoes these steps.
     */
    private void showCustomView(View view) {
        this.mCustomView = view;
        mWebView.setVisibility(View.GONE);
        view.setBackgroundColor(Color.BLACK);
        mFrameLayout.addView(view);
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void hideCustomView() {
        // The WebView is made visible before the null check, so a hide without a shown view still
        // leaves it visible.
        mWebView.setVisibility(View.VISIBLE);
        if (mCustomView == null) {
            return;
        }
        mCustomView.setVisibility(View.GONE);
        mFrameLayout.removeView(mCustomView);
        mCustomView = null;
        WindowManager.LayoutParams attrs = getActivity().getWindow()
                .getAttributes();
        // Only the fullscreen bit is cleared from the current attributes, leaving other window
        // flags as they were.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setAttributes(attrs);
        getActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bridge lifecycle sees every result first, whatever the request code.
        ILifecycle iLifecycle = IovJsBridgeManager.getInstance().InjectLifecycle();
        if (iLifecycle != null) {
            iLifecycle.onActivityResult(mWebView, requestCode, resultCode, data);
        }
        switch (requestCode) {
            case FILE_CHOOSER_RESULT_CODE:
                // A non-OK result or missing data cancels the upload.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<Uri> uris = new ArrayList<>();
                    // Multi-selection arrives as ClipData and single selection as getData; null
                    // Uris are skipped. An OK result with no usable Uri still ends in cancel
                    // through deliverUris.
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            Uri uri = clip.getItemAt(i).getUri();
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    deliverUris(uris);
                } else {
                    cancel();
                }
                break;
        }
    }

    /**
     * Paths that can't become a Uri are dropped. If none remain, deliverUris cancels.
     */
    private void deliverSelectedPaths(List<String> imgPathList) {
        List<Uri> uris = new ArrayList<>();
        if (imgPathList != null) {
            for (String path : imgPathList) {
                Uri uri = pathToUploadUri(path);
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        deliverUris(uris);
    }

    /**
     * Strings starting with "content:" are parsed as they are. Other paths must name an existing
     * regular file and are shared through the "<package>.fileprovider" authority. Without an
     * activity the result is null.
     */
    private Uri pathToUploadUri(String path) {
        if (TextUtils.isEmpty(path) || getActivity() == null) {
            return null;
        }
        if (path.startsWith("content:")) {
            return Uri.parse(path);
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            return FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            // 文件不在 FileProvider 可共享的目录中时，先复制到缓存目录再生成 Uri
            File cacheDir = new File(getActivity().getCacheDir(), "webview_upload");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return null;
            }
            // The millisecond prefix, e.g. "<millis>_a.jpg", keeps copies of same-named files from
            // overwriting each other in webview_upload.
            File dest = new File(cacheDir, System.currentTimeMillis() + "_" + file.getName());
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = new FileOutputStream(dest)) {
                // Copies in 8 KB chunks until read reports no more bytes.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException ioException) {
                LogUtils.e("pathToUploadUri: " + ioException);
                // A failed copy returns null, so the caller drops this path.
                return null;
            }
            return FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".fileprovider", dest);
        }
    }

    /**
     * A null or empty list counts as a cancel. The array callback receives every Uri, while the
     * single-Uri callback receives only the first. Each callback is nulled after use so it is
     * answered once.
     */
    private void deliverUris(List<Uri> uris) {
        if (uris == null || uris.isEmpty()) {
            cancel();
            return;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(uris.toArray(new Uri[0]));
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uris.get(0));
            mUploadMessage = null;
        }
    }

    /**
     * Answers null to whichever callback is pending. With none pending it does nothing, so extra
     * calls are harmless.
     */
    private void cancel() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    private void handlePaySuccessScheme(String url) {
        // Finishing the activity is the whole handling; failures are logged and not rethrown.
        try {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } catch (Exception e) {
            LogUtils.e("handlePaySuccessScheme error: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: restore audio, deny any waiting WebRTC request so the page isn't left
        // waiting, stop the share subscription, destroy the bridge and then the WebView, then the
        // base class.
        leaveCallAudioMode();
        if (mPendingMediaRequest != null) {
            mPendingMediaRequest.deny();
            mPendingMediaRequest = null;
        }
        RxUtils.dispose(mShareSubscribe);
        if (null != mJsBridgeManager) {
            mJsBridgeManager.destroy();
        }
        if (null != mWebView) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // A camera grant continues photo capture; a media grant resolves the pending WebRTC
        // request.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (mPicSelectorHelper != null && getActivity() != null) {
                    mPicSelectorHelper.takePhoto(getActivity(), 1);
                }
                break;
            case PERMISSION_MEDIA_REQUEST_CODE:
                resolvePendingMediaRequest();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                cancel();
                break;
            // Denial also resolves, because resolvePendingMediaRequest rechecks each permission.
            // If only the microphone is held, audio is granted alone; if nothing is held, the
            // request is denied.
            case PERMISSION_MEDIA_REQUEST_CODE:
                resolvePendingMediaRequest();
                break;
        }
    }

    private void installMediaDeviceShim() {
        if (!mEnableMediaCapture) {
            return;
        }
        // "*" applies the shim to every origin. It needs the androidx WebKit DOCUMENT_START_SCRIPT
        // feature; otherwise the flag stays false and onPageFinished injects instead.
        if (mWebView != null && WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            WebViewCompat.addDocumentStartJavaScript(mWebView, MEDIA_DEVICE_SHIM, Collections.singleton("*"));
            mDocumentStartShimInstalled = true;
        }
    }

    private void handleMediaPermissionRequest(PermissionRequest request) {
        // With capture disabled, every WebRTC request is denied at once.
        if (!mEnableMediaCapture) {
            request.deny();
            return;
        }
        // A new request replaces the waiting one, which is denied first so it gets an answer.
        if (mPendingMediaRequest != null) {
            mPendingMediaRequest.deny();
        }
        mPendingMediaRequest = request;

        boolean needCamera = false;
        boolean needMicrophone = false;
        String[] resources = request.getResources();
        if (resources != null) {
            for (String resource : resources) {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    needCamera = true;
                } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                    needMicrophone = true;
                }
            }
        }

        // Without an activity the resolve step denies the request.
        if (getActivity() == null) {
            resolvePendingMediaRequest();
            return;
        }

        // A resource that isn't requested counts as granted. Only missing permissions are asked
        // for, and the answer comes back under PERMISSION_MEDIA_REQUEST_CODE.
        boolean cameraGranted = !needCamera || PermissionUtils.getInstance()
                .hasPermissions(getActivity(), android.Manifest.permission.CAMERA);
        boolean microphoneGranted = !needMicrophone || PermissionUtils.getInstance()
                .hasPermissions(getActivity(), android.Manifest.permission.RECORD_AUDIO);
        if (cameraGranted && microphoneGranted) {
            resolvePendingMediaRequest();
            return;
        }

        PermissionUtils.getInstance().requestMediaCapturePermissions(getActivity(),
                PERMISSION_MEDIA_REQUEST_CODE, needCamera && !cameraGranted, needMicrophone && !microphoneGranted);
    }

    private void resolvePendingMediaRequest() {
        // The slot is cleared before answering so the same request can't be answered twice.
        PermissionRequest request = mPendingMediaRequest;
        mPendingMediaRequest = null;
        if (request == null) {
            return;
        }
        if (getActivity() == null) {
            request.deny();
            return;
        }

        // Grants the subset whose Android permission is held. With resources [video, audio] and
        // only RECORD_AUDIO held, just audio is granted. Resources other than video and audio
        // capture are never granted.
        List<String> grantedResources = new ArrayList<>();
        String[] resources = request.getResources();
        if (resources != null) {
            for (String resource : resources) {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                        && PermissionUtils.getInstance().hasPermissions(getActivity(),
                        android.Manifest.permission.CAMERA)) {
                    grantedResources.add(resource);
                } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)
                        && PermissionUtils.getInstance().hasPermissions(getActivity(),
                        android.Manifest.permission.RECORD_AUDIO)) {
                    grantedResources.add(resource);
                }
            }
        }
        if (grantedResources.isEmpty()) {
            request.deny();
        } else {
            request.grant(grantedResources.toArray(new String[0]));
        }
    }

    /**
     * The flag blocks a second call from overwriting the saved originals with the already-changed
     * state. After saving the mode and speakerphone, it switches to MODE_IN_COMMUNICATION with the
     * speakerphone on.
     */
    private void enterCallAudioMode() {
        if (!mEnableMediaCapture || mCallAudioModeChanged || getActivity() == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        mPreviousAudioMode = audioManager.getMode();
        mPreviousSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
        mCallAudioModeChanged = true;
    }

    private void leaveCallAudioMode() {
        // Without an activity the flag stays set and nothing is restored.
        if (!mCallAudioModeChanged || getActivity() == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // The flag is cleared before the null check, so a missing audio service still ends the
        // changed state.
        mCallAudioModeChanged = false;
        if (audioManager == null) {
            return;
        }
        // Speakerphone is restored before the mode, reversing the order used in
        // enterCallAudioMode.
        audioManager.setSpeakerphoneOn(mPreviousSpeakerphoneOn);
        audioManager.setMode(mPreviousAudioMode);
    }

    public static final class AcceptKind {
        private final List<String> mimeTypes = new ArrayList<>();
        private boolean image;
        private boolean video;
        private boolean other;

        private AcceptKind() {
        }

        private static AcceptKind from(String[] types) {
            AcceptKind kind = new AcceptKind();
            if (types == null) {
                return kind;
            }
            for (String type : types) {
                if (type == null) {
                    continue;
                }
                String normalized = type.trim().toLowerCase();
                // Blank entries are skipped and set no flag.
                if (normalized.isEmpty()) {
                    continue;
                }
                if (normalized.startsWith("image/")) {
                    kind.image = true;
                } else if (normalized.startsWith("video/")) {
                    kind.video = true;
                } else {
                    kind.other = true;
                }
                if (normalized.contains("/") && !"*/*".equals(normalized)) {
                    kind.mimeTypes.add(normalized);
                }
            }
            return kind;
        }

        /**
         * Needs at least one image type and nothing else, so an empty accept list is neither
         * image-only nor video-only.
         */
        private boolean imageOnly() {
            return image && !video && !other;
        }

        private boolean videoOnly() {
            return video && !image && !other;
        }
    }
}
