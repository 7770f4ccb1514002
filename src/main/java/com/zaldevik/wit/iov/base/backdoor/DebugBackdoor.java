/*
 * Keeps process-wide debug state: whether debug mode is on and which server environment is in use.
 * The default environment is resolved once, when the class loads, from a stored environment name
 * or else from the app's configured default index. setAuthority records a new choice in memory and
 * in shared preferences, and getAuthorityOrDefault prefers that in-memory choice. getConfigInfo
 * builds a text summary of build and environment details while debug mode is on.
 */
package com.zaldevik.wit.iov.base.backdoor;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.AppConfigUtils;

public class DebugBackdoor {

    private static final String KEY_DEBUG_MODE = "debug_mode";

    private static final String KEY_DEBUG_AUTHORITY = "debug_authority";

    /**
     * 是否为调试版
     */
    private static boolean sIsDebugMode = TXSharedPreferencesUtils.getSharedPreferences().getBoolean(KEY_DEBUG_MODE, true);

    private static AuthorityEnum sAuthority = null;

    private static final AuthorityEnum DEFAULT_AUTHORITY;

    static {
        // Static field initializers run before this block, so the preference value already read
        // into sIsDebugMode is replaced here by the app configuration flag.
        sIsDebugMode = AppConfigUtils.getInstance().isSupportSwitchAuthority();
        DEFAULT_AUTHORITY = resolveLocalAuthority();
        LogUtils.d("static initializer: sIsDebugMode = " + sIsDebugMode);
        Log.i("DebugBackdoor", "static initializer: sIsDebugMode = " + sIsDebugMode);
    }

    @NonNull
    public static AuthorityEnum getAuthorityOrDefault() {
        // Only setAuthority sets sAuthority during this run; after a restart the stored choice
        // comes back through DEFAULT_AUTHORITY instead.
        return sAuthority == null ? DEFAULT_AUTHORITY : sAuthority;
    }

    public static String getConfigInfo() {
        //生产版不显示
        if (!sIsDebugMode) {
            // Returning an empty string lets callers show nothing when debug mode is off.
            return "";
        }

        return "版本名称：App "
                + AppConfigUtils.getInstance().getVersionName()
                + "\n"
                + "版本号："
                + AppConfigUtils.getInstance().getVersionCode()
                + "\n"
                + "对应版本："
                + (AppConfigUtils.getInstance().isDebug() ? "debug" : "release")
                +"\n"
                + "编译时间："
                + AppConfigUtils.getInstance().getBuildTime()
                + "\n"
                + "默认服务器："
                + (DEFAULT_AUTHORITY != null ? DEFAULT_AUTHORITY.getName() : "未知")
                + "\n"
                + (DEFAULT_AUTHORITY != null ? DEFAULT_AUTHORITY.getDomain() : "")
                + "\n"
                + "修改后服务器："
                + (sAuthority != null ? sAuthority.getName() : "未知")
                + "\n"
                + (sAuthority != null ? sAuthority.getDomain() : "");
    }

    public static boolean isDebugMode() {
        LogUtils.d("isDebugMode() sIsDebugMode= " + sIsDebugMode);

        return sIsDebugMode;
    }

    private static AuthorityEnum resolveLocalAuthority() {
        String authorityName = TXSharedPreferencesUtils.getValue(KEY_DEBUG_AUTHORITY);
        Log.i("DebugBackdoor", "static initializer: authorityName = "+ authorityName);
        if (!TextUtils.isEmpty(authorityName)) {
            // valueOf throws IllegalArgumentException if the stored text does not exactly match a
            // constant name.
            return Enum.valueOf(AuthorityEnum.class, authorityName);
        }
        Log.i("DebugBackdoor", "static initializer: getDefaultAuthorityIndex = "+ AppConfigUtils.getInstance().getDefaultAuthorityIndex());
        switch (AppConfigUtils.getInstance().getDefaultAuthorityIndex()) {
            case AuthorityKeyCons.AUTHORITY_KEY_DEV:
                return AuthorityEnum.DEV;
            case AuthorityKeyCons.AUTHORITY_KEY_TEST:
                return AuthorityEnum.TEST;
            case AuthorityKeyCons.AUTHORITY_KEY_PRODUCT:
            // Index 2 and any unrecognized index both select PRODUCT; an index of 5, for example,
            // yields PRODUCT.
            default:
                return AuthorityEnum.PRODUCT;
        }
    }

    public static void setAuthority(AuthorityEnum authorityEnum) {
        sAuthority = authorityEnum;
        // Stores the constant name via toString, which this enum does not override, so the stored
        // text is exactly what resolveLocalAuthority passes to valueOf.
        TXSharedPreferencesUtils.setValueImmediately(KEY_DEBUG_AUTHORITY, authorityEnum.toString());
    }

    @SuppressLint("ApplySharedPref")
    public static void setDebugMode(boolean isDebugMode) {
        LogUtils.d("setDebugMode() sIsDebugMode= " +sIsDebugMode+ ", isDebugMode=" + isDebugMode);

        sIsDebugMode = isDebugMode;
        // commit writes synchronously, so the flag is on disk before this method returns.
        TXSharedPreferencesUtils.getSharedPreferences().edit().putBoolean(KEY_DEBUG_MODE, isDebugMode).commit();
    }

    public static boolean supportSwitchAuthority() {
        return sIsDebugMode;
    }
}
