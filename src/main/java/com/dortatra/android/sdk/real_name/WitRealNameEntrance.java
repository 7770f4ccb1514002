/*
 * Hosts a real-name verification web page in a DWebView and passes the page's file-chooser,
 * permission and geolocation requests to native Android. Callers start it through
 * openProdRealNamePage or openTestRealNamePage, which put the credentials and user details into
 * Intent extras. init reads them back, picks one of two login pages by the production flag and
 * loads that page with the values appended. Page callbacks park their pending WebView callbacks in
 * fields that the photo-picker and permission flows answer later. Camera and geolocation requests
 * are honoured only when their origin matches the scheme, host and port of the loaded page.
 */
package com.dortatra.android.sdk.real_name;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.tencent.cloud.uikit.dsbridge.DWebView;
import com.dortatra.android.sdk.real_name.bridge.WebBridgeHandler;

import app.photo.PhotoPicker;

public class WitRealNameEntrance extends AppCompatActivity {

    private DWebView mWebView;
    /**
     * Pending file-chooser answer from the page; it is set to null once answered, so a picked
     * photo and a later cancel cannot both reply.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Only one pending request is held; a new onPermissionRequest replaces it before the dialog or
     * PermissionUtils callbacks grant or deny it.
     */
    private PermissionRequest mPermissionRequest;
    /**
     * Page address without the appended parameters, kept as the reference origin for isPageOrigin.
     */
    private Uri mPageUri;

    private static final String KEY_CLIENT_ID = "KEY_CLIENT_ID";
    private static final String KEY_SECRET = "KEY_SECRET";
    private static final String KEY_APP_NAME = "KEY_APP_NAME";
    private static final String KEY_PHONE = "KEY_PHONE";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_IS_PROD = "KEY_IS_PROD";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WebView is the whole content view, so init must run after it exists because every
        // client and bridge is attached to this instance.
        mWebView = new DWebView(this);
        setContentView(mWebView);

        init();
    }

    public void init() {
        // This switch is static and covers every WebView in the process; remote debugging turns on
        // only when the app's manifest marks it debuggable.
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the default (false) keeps navigation inside this WebView rather than
                // handing links to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // A null origin or one from a different host is refused, and the third argument
                // asks WebView to retain the decision.
                boolean allowed = origin != null && isPageOrigin(Uri.parse(origin));
                callback.invoke(origin, allowed, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming at once and returning true means no alert dialog is ever shown; page
                // scripts continue as if the user tapped OK.
                result.confirm();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (!isPageOrigin(request.getOrigin())) {
                    request.deny();
                    return;
                }
                mPermissionRequest = request;
                // Granting or denying happens asynchronously, possibly after a dialog and a system
                // prompt, which is why the request is stored first.
                requestPermissions4LiveCheck();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true obliges the activity to call this callback exactly once, through
                // the picker result or cancelSelectPhoto.
                mFilePathCallback = filePathCallback;
                openSelectPhotoDialog();
                return true;
            }
        });

        String clientId = getIntent().getStringExtra(KEY_CLIENT_ID);
        String secret = getIntent().getStringExtra(KEY_SECRET);
        String appName = getIntent().getStringExtra(KEY_APP_NAME);
        String phone = getIntent().getStringExtra(KEY_PHONE);
        String userName = getIntent().getStringExtra(KEY_USER_NAME);
        boolean isProd = getIntent().getBooleanExtra(KEY_IS_PROD, false);
        // A missing KEY_IS_PROD extra reads as false, so the development page is the default.
        String url = isProd ? "https://sim-realname.vendor.example:20004/#/authentication/login" : "https://web-h5-dev.vendor.example/#/authentication/login";
        // Parsed before the parameters are added, so origin checks compare only scheme, host and
        // port of the base page.
        mPageUri = Uri.parse(url);
        // The parameters are appended after the '#' fragment, so they become part of the fragment,
        // not the query string sent to the server.
        url += "?clientId=" + Uri.encode(clientId) + "&secret=" + Uri.encode(secret) + "&appName=" + Uri.encode(appName) + "&phone=" + Uri.encode(phone) + "&userName=" + Uri.encode(userName);

        // The bridge object is registered without a namespace before loadUrl, so its methods are
        // available when the page's scripts first run.
        mWebView.addJavascriptObject(new WebBridgeHandler(), null);

        mWebView.loadUrl(url);
    }

    /**
     * Example: for the production page with port 20004, an origin of that host on https port 20004
     * matches. For the development page, neither side has an explicit port, so both getPort calls
     * return -1 and match.
     */
    private boolean isPageOrigin(Uri origin) {
        if (origin == null || mPageUri == null || mPageUri.getScheme() == null || mPageUri.getHost() == null) {
            return false;
        }
        return mPageUri.getScheme().equalsIgnoreCase(origin.getScheme())
                && mPageUri.getHost().equalsIgnoreCase(origin.getHost())
                && mPageUri.getPort() == origin.getPort();
    }

    private void openSelectPhotoDialog() {
        PhotoPicker.showSelectPhotoDialog(this, new PhotoPicker.PhotoCallback() {
            @Override
            public void onPhotoPicked(Uri result) {
                if (mFilePathCallback != null) {
                    // A single picked photo is delivered as a one-element array.
                    mFilePathCallback.onReceiveValue(new Uri[]{result});
                    mFilePathCallback = null;
                }
            }

            @Override
            public void onCancel() {
                cancelSelectPhoto();
            }

            @Override
            public void onError() {
                cancelSelectPhoto();
            }
        });
    }

    private void cancelSelectPhoto() {
        if (mFilePathCallback != null) {
            // Null tells WebView the choice was cancelled, which lets the page open the chooser
            // again later.
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }

    private void requestPermissions4LiveCheck() {
        // Storage and camera are checked together; if any one is missing, the rationale dialog is
        // shown, whichever resources the page asked for.
        boolean isGranted1 = PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        if (isGranted1) {
            mPermissionRequest.grant(mPermissionRequest.getResources());
        } else {
            new AlertDialog
                    .Builder(this)
                    .setTitle("权限申请提示")
                    .setMessage("活体检测功能需要申请相机和存储权限，点击确定进行授权。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            doRequestPermission4LiveCheck();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancel and back-dismissal both deny, so the page request is always
                            // resolved.
                            mPermissionRequest.deny();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            mPermissionRequest.deny();
                        }
                    })
                    .create()
                    .show();
        }
    }

    private void doRequestPermission4LiveCheck() {
        PermissionUtils.permission("STORAGE", "CAMERA").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                ToastUtils.showShort("请授权相机和存储权限！否则无法使用该功能。");
                // Showing the toast and then requesting again makes the system prompt appear once
                // more after a rationale.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // All resources the page asked for are granted once the system permissions are
                // held.
                mPermissionRequest.grant(mPermissionRequest.getResources());
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("请授权相机和存储权限！否则无法使用该功能。");
                mPermissionRequest.deny();
            }
        }).request();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            // Back moves through the WebView history first; only at the first page does the
            // activity handle it and close.
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to PhotoPicker unfiltered, so the picker's callbacks, and through them
        // mFilePathCallback, fire from here.
        PhotoPicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The production flag is left out here; each public opener adds it.
     */
    private static Intent setUpIntent(@NonNull Context context, @NonNull String clientId, @NonNull String secret, @NonNull String appName, @NonNull String phone, @NonNull String userName) {
        Intent intent = new Intent(context, WitRealNameEntrance.class);
        intent.putExtra(KEY_CLIENT_ID, clientId);
        intent.putExtra(KEY_SECRET, secret);
        intent.putExtra(KEY_APP_NAME, appName);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_USER_NAME, userName);
        return intent;
    }

    public static void openProdRealNamePage(@NonNull Activity activity, @NonNull String clientId, @NonNull String secret, @NonNull String appName,
                                            @NonNull String phone, @NonNull String userName) {
        Intent intent = setUpIntent(activity, clientId, secret, appName, phone, userName);
        intent.putExtra(KEY_IS_PROD, true);
        activity.startActivity(intent);
    }

    public static void openTestRealNamePage(@NonNull Context context, @NonNull String clientId, @NonNull String secret, @NonNull String appName,
                                            @NonNull String phone, @NonNull String userName) {
        Intent intent = setUpIntent(context, clientId, secret, appName, phone, userName);
        intent.putExtra(KEY_IS_PROD, false);
        // The test opener accepts any Context, while the production opener requires an Activity.
        context.startActivity(intent);
    }
}
