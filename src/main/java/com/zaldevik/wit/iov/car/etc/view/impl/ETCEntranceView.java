/*
 * Hosts the ETC H5 page in a DWebView and links it to native features. onComplete runs setUpViews,
 * which sets the web view's clients, registers an EtcJsApi bridge object, loads the H5 URL
 * carrying the account phone, and then asks for storage and camera permission. The chrome client
 * grants geolocation and media requests only to the H5 base origin. It routes page file pickers to
 * PhotoPicker, parking the chooser callback in mFilePathCallback until a photo, an error or a
 * cancel answers it.
 */
package com.zaldevik.wit.iov.car.etc.view.impl;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.car.R;
import com.tencent.cloud.uikit.dsbridge.DWebView;
import com.zaldevik.wit.iov.car.etc.bridge.EtcJsApi;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import app.photo.PhotoPicker;

/**
 * ETC入口VIew
 */
public class ETCEntranceView extends BaseIovView {

    public DWebView mWebView;

    /**
     * Callback from the page's latest file request, null when none is waiting; set in
     * onShowFileChooser and reset after its answer.
     */
    public ValueCallback<Uri[]> mFilePathCallback;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_etc_entrance;
    }

    @Override
    public Class onCreatePresenter() {
        return null;
    }

    @Override
    public void onComplete() {
        // All view setup runs here; mWebView stays null until then.
        setUpViews();
    }

    /**
     * Answers the pending WebView chooser with null, which ends it with no file picked. Clearing
     * the field turns a later error or cancel into a no-op, so each callback gets only one
     * answer.
     */
    private void cancelSelectPhoto() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }

    /**
     * Opens the photo dialog; a picked photo, an error and a cancel each answer the waiting
     * chooser, so the page hears back however the dialog ends.
     */
    private void openSelectPhotoDialog() {
        PhotoPicker.showSelectPhotoDialog(getActivity(), new PhotoPicker.PhotoCallback() {
            @Override
            public void onError() {
                cancelSelectPhoto();
            }

            @Override
            public void onPhotoPicked(Uri imageUri) {
                // Hands back the single picked image. The null check and reset stop a later
                // onError or onCancel from answering the same callback again.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{imageUri});
                    mFilePathCallback = null;
                }
            }

            @Override
            public void onCancel() {
                cancelSelectPhoto();
            }
        });
    }

    /**
     * 权限申请
     */
    private void requestPermissions() {
        // Asks for the storage and camera groups. When a rationale is due, a toast explains it and
        // again(true) continues the request; on denial a toast shows and the app's settings page
        // opens. Granting needs no action.
        PermissionUtils.permission("STORAGE", "CAMERA")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity,
                            PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        ToastUtils.showShort("请授权相机和存储权限！");
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请授权相机和存储权限！");
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .request();
    }

    private void setUpViews() {
        mWebView = getActivity().findViewById(R.id.web_view);
        // Remote WebView debugging is on only for debuggable builds; the bitmask test ignores any
        // other flags that are set.
        DWebView.setWebContentsDebuggingEnabled(
                (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 参数1：网站源
                // 参数2：网站的访问权限结果
                boolean allow = isH5Origin(origin == null ? null : Uri.parse(origin));
                // Allows and remembers geolocation only for the H5 origin; a null or foreign
                // origin is refused.
                callback.invoke(origin, allow, allow);  // 给予网站权限
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();  // 直接确认，不显示弹窗
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every requested resource, such as camera or microphone, when the page
                // origin matches the H5 base; any other origin is denied outright.
                if (isH5Origin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the callback will be answered later; the picker
                // outcomes in openSelectPhotoDialog do that.
                mFilePathCallback = filePathCallback;
                openSelectPhotoDialog();
                return true;
            }
        });
        String mobile = AccountInfoUtils.getAccountInfo().getPhone();
        // The phone is appended as is after the hash, so it lands in the URL fragment: base URL +
        // "#/etc/etc?mobile=" + phone.
        String etcUrl = ApiConst.getH5Url() + "#/etc/etc?mobile=" + mobile;
        // The bridge object is registered before loadUrl so page scripts can reach it from the
        // first load.
        mWebView.addJavascriptObject(new EtcJsApi(), null);
        mWebView.loadUrl(etcUrl);
        // Permissions are asked after the load starts, so the page loads whatever the user
        // answers.
        requestPermissions();
    }

    private boolean isH5Origin(Uri origin) {
        if (origin == null) {
            return false;
        }
        Uri base = Uri.parse(ApiConst.getH5Url());
        String scheme = base.getScheme();
        String host = base.getHost();
        return scheme != null && scheme.equalsIgnoreCase(origin.getScheme())
                && host != null && host.equalsIgnoreCase(origin.getHost())
                && effectivePort(base) == effectivePort(origin);
    }

    private static int effectivePort(Uri uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        return "http".equalsIgnoreCase(uri.getScheme()) ? 80 : 443;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onBackPressed() {
        // Back closes the whole view rather than a page inside the web view.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs the base handling first, then passes every result on to PhotoPicker.
        PhotoPicker.onActivityResult(requestCode, resultCode, data);
    }
}
