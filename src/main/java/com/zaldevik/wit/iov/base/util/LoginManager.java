/*
 * Keeps the app's login state in a lazily created singleton and persists the account, password,
 * remember flag and role through shared preferences. Construction restores the role and login flag
 * from storage, then registers one HTTP status listener with IovKernel. A 401 or a code listed by
 * LoginStatusCodeManager then drives onLoginStatusInvalid, which clears account data, shows an
 * expiry dialog or the login page, and posts a LoginEvent on RxBus. loginSuccess and logout are
 * the explicit entry points, and the "loginOutCount" preference they share limits the
 * invalid-status handling to one run per session.
 */
package com.zaldevik.wit.iov.base.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.cloud.iov.kernel.HttpStatusCodeListener;
import com.tencent.cloud.iov.kernel.IovKernel;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ThreadUtils;
import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.bean.event.LoginEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 个人账户信息管理
 */
public class LoginManager {
    /**
     * Volatile, so the double-checked locking in getInstance and destroy never publishes a partly
     * constructed instance.
     */
    private static volatile LoginManager sInstance;

    public static final int ROLE_MANAGER = 1001;
    public static final int ROLE_DRIVER = 1002;
    public static final int ROLE_INSIDER = 1003;

    /**
     * Overwritten in the constructor by the stored "login_role" value. It is kept apart from the
     * per-environment account role written by saveAccountRole.
     */
    private int currentRole = ROLE_DRIVER;

    public static final String PERSONAL_ACCOUNT_REMEMBER_CACHE = "personal_account_re_cache";
    public static final String PERSONAL_ACCOUNT_INFO_CACHE = "personal_account_info_cache";
    public static final String PERSONAL_ACCOUNT_PASSWORD_CACHE = "personal_account_password_cache";
    public static final String PERSONAL_ACCOUNT_ROLE_CACHE = "personal_account_role_cache";
    private HttpStatusCodeListener mHttpStatusCodeListener;
    /**
     * Holds whether the user is logged in. isLogin returns it, and updateCurrentLoginState mirrors
     * it to the "login_status" preference.
     */
    private boolean mIsLoggingIn;

    /**
     * Copy-on-write, so listeners can be added or removed while updateCurrentLoginState or
     * clearAccountInfo iterate over them, without a ConcurrentModificationException.
     */
    private final List<LoginStatusListener> mLoginStatusListeners = new CopyOnWriteArrayList<>();

    /**
     * Runs once per singleton. After destroy, the next getInstance restores state from preferences
     * again and registers a new status listener.
     */
    private LoginManager() {
        setUpLoginRole();
        setUpLoginState();
    }

    /**
     * Unregisters this instance's status listener and clears its listeners before dropping the
     * reference, so the next getInstance builds a new manager from stored state.
     */
    public static void destroy() {
        if (sInstance != null) {
            synchronized (LoginManager.class) {
                if (sInstance != null) {
                    sInstance.onDestroy();
                    sInstance = null;
                }
            }
        }
    }

    /**
     * Values saved while a different base URL was active are not visible here, because the hashed
     * key differs.
     */
    public static String getAccount() {
        return TXSharedPreferencesUtils.getValue(
                getCacheKey(PERSONAL_ACCOUNT_INFO_CACHE));
    }

    public static int getAccountRole() {
        int role = TXSharedPreferencesUtils.getIntValue(
                getCacheKey(PERSONAL_ACCOUNT_ROLE_CACHE));
        // A stored 0 means no role was saved for this base URL, so it falls back to ROLE_DRIVER.
        return role == 0 ? ROLE_DRIVER : role;
    }

    /**
     * Hashes the logical key together with the base URL into an MD5 hex string, giving each server
     * environment its own stored account, password, remember flag and role. For example, the same
     * PERSONAL_ACCOUNT_INFO_CACHE name yields two different keys under two base URLs.
     */
    private static String getCacheKey(String key) {
        return EncryptUtils.encryptMD5ToString(
                key + ApiConst.getBaseUrl());
    }

    private HttpStatusCodeListener getHttpStatusCodeListener() {
        // Created once and cached, so registerTokenInvalidListener and onDestroy hand IovKernel
        // the same object. A new object on each call could not be removed.
        if (mHttpStatusCodeListener == null) {
            mHttpStatusCodeListener = new HttpStatusCodeListener() {
                @Override
                public void onBizStatusCode(int statusCode) {
                    LogUtils.d("onBizStatusCode(" + statusCode + ")");
                    // Business code 300037 is returned on early and never ends the session.
                    if (300037 == statusCode) {
                        return;
                    }
                    // Codes listed by LoginStatusCodeManager end the session the same way a 401
                    // does.
                    if (LoginStatusCodeManager
                            .getInstance().isInvalidCode(statusCode)) {
                        LogUtils.d("onBizStatusCode(" + statusCode + ") -> onLoginStatusInvalid()");
                        onLoginStatusInvalid();
                    }
                    if (401 == statusCode) {
                        onLoginStatusInvalid();
                    }
                }

                @Override
                public void onHttpStatusCode(int statusCode) {
                    LogUtils.d("onHttpStatusCode(" + statusCode + ")");
                    // A transport-level HTTP 401 Unauthorized also ends the session.
                    if (401 == statusCode) {
                        onLoginStatusInvalid();
                    }
                }
            };
        }
        return mHttpStatusCodeListener;
    }

    /**
     * The unsynchronized check keeps the common path lock-free. The second check inside the lock
     * stops two threads from both constructing an instance.
     */
    public static LoginManager getInstance() {
        if (sInstance == null) {
            synchronized (LoginManager.class) {
                if (sInstance == null) {
                    sInstance = new LoginManager();
                }
            }
        }
        return sInstance;
    }

    public static String getPassword() {
        return TXSharedPreferencesUtils.getValue(
                getCacheKey(PERSONAL_ACCOUNT_PASSWORD_CACHE));
    }

    public static boolean isRememberAccount() {
        return TXSharedPreferencesUtils.getBoolean(
                getCacheKey(PERSONAL_ACCOUNT_REMEMBER_CACHE));
    }

    private void onDestroy() {
        LogUtils.d("onDestroy");
        mIsLoggingIn = true;
        mLoginStatusListeners.clear();
        // Passes the cached listener, the same object that was registered, so IovKernel can find
        // and remove it.
        IovKernel.removeHttpStatusCodeListener(getHttpStatusCodeListener());
    }

    /**
     * invalid status of login .
     */
    private void onLoginStatusInvalid() {
        // set login out
        mIsLoggingIn = false;
        // update login state
        TXSharedPreferencesUtils.setBoolean("login_status", false);
        // The login flag is always cleared, but the rest runs only while loginOutCount is 0.
        // logout sets it to 1 and only updateCurrentLoginState(true) resets it, so when several
        // requests fail in a row only the first clears data and prompts the user.
        if (TXSharedPreferencesUtils.getIntValue("loginOutCount") > 0) {
            return;
        }

        // clear login info.
        clearAccountInfo();
        // set login out count is 1
        TXSharedPreferencesUtils.setIntValue("loginOutCount", 1);
        // show dialog
        showLoginStatusInvalidDialog();
        // if status invalid.
        // we must set token uid null.
        CookieUtils.setOauthTokenNull();
        // update login state
        updateCurrentLoginState(false);
        // broadcast
        RxBus.getInstance().post(new LoginEvent("login_status_out"));
    }

    /**
     * 保存账户信息
     */
    public static void saveAccount(String account) {
        // A null or empty account leaves the previously stored value in place rather than clearing
        // it.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        TXSharedPreferencesUtils.setValue(
                getCacheKey(PERSONAL_ACCOUNT_INFO_CACHE),
                account);
    }

    /**
     * 保存用户角色 (1001=管理者, 1002=驾驶员)
     */
    public static void saveAccountRole(int role) {
        // Writes the environment-specific key that getAccountRole reads; it does not touch
        // currentRole or "login_role".
        TXSharedPreferencesUtils.setIntValue(
                getCacheKey(PERSONAL_ACCOUNT_ROLE_CACHE),
                role);
    }

    /**
     * 记录是否记住账户
     */
    public static void saveIsRememberAccount(boolean isRemember) {
        TXSharedPreferencesUtils.setValue(
                getCacheKey(PERSONAL_ACCOUNT_REMEMBER_CACHE),
                String.valueOf(isRemember));
    }

    /**
     * 保存密码
     */
    public static void savePassword(String password) {
        // As in saveAccount, a null or empty password keeps whatever was saved before.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        TXSharedPreferencesUtils.setValue(
                getCacheKey(PERSONAL_ACCOUNT_PASSWORD_CACHE),
                password);
    }

    private void setUpLoginRole() {
        currentRole = TXSharedPreferencesUtils.getIntValue("login_role");
        LogUtils.d("setUpLoginRole currentRole = (" + currentRole + ")");
        // A stored 0 means no role was ever saved. Because 0 differs from ROLE_DRIVER,
        // setCurrentRole both assigns ROLE_DRIVER and persists it.
        if (currentRole == 0) {
            setCurrentRole(ROLE_DRIVER);
        }
    }

    private void setUpLoginState() {
        // Restores the last persisted login flag, so isLogin keeps its value across app restarts.
        mIsLoggingIn = TXSharedPreferencesUtils.getBoolean("login_status");
        // register token invalid listener.
        registerTokenInvalidListener();
    }

    /**
     * Open the login page, or prompt the user that the login status is invalid.
     */
    private void showLoginStatusInvalidDialog() {
        // With no account uid there is no session to warn about, so the login page opens directly
        // without the dialog.
        if (TextUtils.isEmpty(AccountInfoUtils.getAccountUid())) {
            startLoginActivity();
            return;
        }

        // Runs on the UI thread because the dialog needs the top Activity. The block holds the
        // same class lock that getInstance and destroy use.
        ThreadUtils.executeOnUiThread(() -> {
            synchronized (LoginManager.class) {
                LogUtils.d("showLoginStatusInvalidDialog: mIsLoggingIn = [" + mIsLoggingIn + "]");
                if (mIsLoggingIn) {
                    return;
                }
                Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                // if logged in, we don't need show dialog.
                if (mIsLoggingIn || isLogin()) {
                    return;
                }
                // Without a live top Activity nothing is shown; the caller has already cleared the
                // session state.
                if (topActivity != null && !topActivity.isFinishing()) {
                    LogUtils.d("showLoginStatusInvalidDialog: show dialog notice = 您的登录状态已过期，请重新登录");
                    // Both buttons return to the home route. Only the second also opens the login
                    // page on top of it, so the user can either stay signed out or sign in again.
                    WitDialogUtils.showTipDialog(topActivity,
                            R.drawable.ic_icon_com_dialog_exclam,
                            "您的登录状态已过期，请重新登录",
                            "确认退出", "重新登录", (dialog, which) -> {
                                dialog.dismiss();
                                mIsLoggingIn = false;
                                RouterUtils.navigation("/main/home_page");
                            }, (dialog, which) -> {
                                dialog.dismiss();
                                mIsLoggingIn = false;
                                RouterUtils.navigation("/main/home_page");
                                RouterUtils.navigation("/account/account_login_activity");
                            });
                }
            }
        });
    }

    /**
     * Update current login state.
     *
     * @param login is login or not
     */
    private void updateCurrentLoginState(boolean login) {
        LogUtils.d("updateCurrentLoginState() called with: login = [" + login + "]");
        mIsLoggingIn = login;
        TXSharedPreferencesUtils.setBoolean("login_status", mIsLoggingIn);
        // Only a successful login resets loginOutCount to 0, which re-arms onLoginStatusInvalid,
        // and only a success notifies listeners here. Listeners learn of logouts through
        // clearAccountInfo.
        if (mIsLoggingIn) {
            // set login out count is 0
            TXSharedPreferencesUtils.setIntValue("loginOutCount", 0);
            for (LoginStatusListener item : mLoginStatusListeners) {
                item.onLoginSuccess();
            }
        }
        // Posted for both outcomes, so RxBus subscribers see an event on every state change.
        RxBus.getInstance().post(new LoginEvent(mIsLoggingIn ? "login_status_success" : "login_status_out"));
    }

    public void addLoginStatusListener(LoginStatusListener listener) {
        if (mLoginStatusListeners != null) {
            mLoginStatusListeners.add(listener);
        }
    }

    /**
     * 检查登录态，未登录则自动跳到登录页面
     */
    public boolean checkAndStartLogin() {
        // On false the login page has already been opened, so callers should abandon the action
        // that needed a session.
        if (!isLogin()) {
            startLoginActivity();
            return false;
        }
        return true;
    }

    /**
     * Resets vehicle, account and cookie data and the login flag. Each onLogOut callback is handed
     * to ThreadUtils to run on the UI thread.
     */
    public void clearAccountInfo() {
        VehicleUtils.getInstance().clear();
        // update login state
        updateCurrentLoginState(false);
        // clear kv
        AccountInfoUtils.clear();
        CookieUtils.clear();
        // notify listeners
        for (LoginStatusListener item : mLoginStatusListeners) {
            ThreadUtils.executeOnUiThread(item::onLogOut);
        }
        ThreadUtils.executeOnUiThread(CookieUtils::clear, 300);
    }

    public int getCurrentRole() {
        return currentRole;
    }

    public boolean isLogin() {
        return mIsLoggingIn;
    }

    /**
     * 登录成功，更新登录状态为已登录
     */
    public void loginSuccess() {
        updateCurrentLoginState(true);
    }

    /**
     * 退出登录，清除所有账户信息
     */
    public void logout() {
        LogUtils.d("logout() 退出登录 >>>");
        // Setting the count before clearing means that invalid-status responses arriving during or
        // after a deliberate logout are ignored, so they never raise the expiry dialog.
        TXSharedPreferencesUtils.setIntValue("loginOutCount", 1);
        clearAccountInfo();
    }

    /**
     * Register token invalid listener
     */
    public void registerTokenInvalidListener() {
        // IovKernel receives the cached listener object from getHttpStatusCodeListener rather than
        // a new one.
        IovKernel.addHttpStatusCodeListener(getHttpStatusCodeListener());
    }

    public void removeLoginStatusListener(LoginStatusListener listener) {
        if (mLoginStatusListeners != null) {
            mLoginStatusListeners.remove(listener);
        }
    }

    public void setCurrentRole(int role) {
        // An unchanged role skips the preference write.
        if (currentRole == role) {
            return;
        }
        currentRole = role;
        // save current role to shared
        TXSharedPreferencesUtils.setIntValue("login_role", role);
    }

    /**
     * 跳转到登录页面
     */
    public void startLoginActivity() {
        // Opens the same route as the dialog's re-login button.
        ARouter.getInstance().build("/account/account_login_activity").navigation();
    }
}
