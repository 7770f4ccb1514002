/*
 * Holds the signed-in user's OAuth token in a static field backed by shared preferences, and
 * builds the app-info and user-agent strings. getOauthToken loads the stored JSON lazily, and the
 * token, expiry and user id getters all read through it. setOauthToken stamps a local expiry on
 * the token, caches it and persists it. Preference keys carry ApiConst.getHost() as a prefix, so
 * each host keeps its own entries. The cookie methods either push the user id into the WebView
 * cookie store or wipe that store.
 */
package com.zaldevik.wit.iov.base.kernel.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.SystemUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.base.OauthToken;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CookieUtils {

    /**
     * 48 hours in milliseconds, subtracted from the server lifetime in setOauthToken.
     */
    private static final long TIME_EXPIRES_MAX_GAP = 172800000;
    /**
     * Null means the token is not loaded or was cleared; getOauthToken then rereads preferences.
     */
    private static OauthToken mOauthToken;

    private CookieUtils(){}

    /**
     * Removes the stored user id and token, and the token cached in memory, so that no request
     * carries it after logout.
     */
    public static void clear() {
        TXSharedPreferencesUtils.remove(getApiUserIdKey());
        TXSharedPreferencesUtils.remove(getApiAccessSessionIdKey());
        mOauthToken = null;
    }

    public static String getAccessToken() {
        String accessToken = "";
        if (getOauthToken() != null) {
            accessToken=getOauthToken().getAccessToken();
        }
        return accessToken;
    }

    /**
     * With host api.example.com the key is api.example.com@IOV_ACCESS_SESSIONID, so a different
     * host reads a different entry.
     */
    private static String getApiAccessSessionIdKey() {
        return ApiConst.getHost() + "@IOV_ACCESS_SESSIONID";
    }

    private static String getApiUserIdKey() {
        return ApiConst.getHost() + "@userid";
    }

    /**
     * HashMap keeps no key order, so the order of the JSON fields is not fixed.
     */
    public static String getAppInfo() {
        HashMap<String,String> info=new HashMap<>();
        info.put("appVersion",AppConfigUtils.getInstance().getVersionName());
        info.put("appType","Android");
        info.put("osVersion","Android "+ SystemUtils.getSystemVersion());
        info.put("deviceName",SystemUtils.getDeviceBrand()+" "+SystemUtils.getSystemModel());
        return GsonHelper.jsonString(info);
    }

    public static long getExpiresTime() {
        long time = -1L;
        if (getOauthToken() != null) {
            time = getOauthToken().getExpiresTime();
        }
        return time;
    }

    private static String getHost(String url) {
        Pattern p = Pattern.compile("(http://|https://)?([^/]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(url);
        if (m.find()) {
            return m.group(2);
        }
        return url;
    }

    /**
     * Reads preferences only while the cache is null. An empty entry or a logged parse failure
     * leaves the cache null, and the next call tries again.
     */
    public static OauthToken getOauthToken() {
        if (mOauthToken == null) {
            String sessionIdVal = TXSharedPreferencesUtils.getValue(getApiAccessSessionIdKey());

            if (!TextUtils.isEmpty(sessionIdVal)) {
                try {
                    mOauthToken = GsonHelper.jsonToBean(sessionIdVal,OauthToken.class);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        }
        return mOauthToken;
    }

    public static String getRefreshToken() {
        String refreshToken = "";
        if (getOauthToken() != null) {
            refreshToken=getOauthToken().getRefreshToken();
        }
        return refreshToken;
    }

    /**
     * Produces text like "  (Android 13; Brand Model Build/inc 1.2.0 120 release baicorvApp)",
     * starting with two spaces.
     */
    public static String getUserAgentInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        sb.append(" (");
        sb.append("Android").append(" ");
        sb.append(SystemUtils.getSystemVersion()).append(";").append(" ");
        sb.append(SystemUtils.getDeviceBrand()).append(" ");
        sb.append(SystemUtils.getSystemModel()).append(" ");
        sb.append("Build").append("/").append(SystemUtils.getSystemIncremental()).append(" ");
        sb.append(AppConfigUtils.getInstance().getVersionName()).append(" ");
        sb.append(AppConfigUtils.getInstance().getVersionCode()).append(" ");
        sb.append(AppConfigUtils.getInstance().isDebug() ? "debug" : "release").append(" ");
        sb.append("baicorvApp");
        sb.append(")");
        return sb.toString();
    }


    /**
     * When a token exists, this returns its user id. Otherwise it reads the stored user id entry.
     */
    public static String getUserId() {
        String userId;
        if (getOauthToken() != null) {
            userId = getOauthToken().getUserId();
        } else {
            userId = TXSharedPreferencesUtils.getValue(getApiUserIdKey());
        }
        return userId;
    }

    /**
     * With no token, getExpiresTime returns -1, so this returns true.
     */
    public static boolean isExpires() {
        return System.currentTimeMillis()>getExpiresTime();
    }

    /**
     * Expiry is now plus expiresIn * 1000 minus 48 hours: 604800 gives 604800000 - 172800000 =
     * 432000000 ms. If that result is not positive, two thirds of the lifetime is used instead:
     * 3600 gives 3600 * 2000 / 3 = 2400000 ms. A null token changes nothing.
     */
    public static void setOauthToken(OauthToken oauthToken) {
        if (oauthToken != null) {
            long currentTime = System.currentTimeMillis();
            long expiresTime = oauthToken.getExpiresIn();
            long duration = expiresTime * 1000 - TIME_EXPIRES_MAX_GAP;
            if (duration <= 0) {
                duration = expiresTime * 2000 / 3;
            }
            oauthToken.setExpiresTime(currentTime + duration);
            mOauthToken = oauthToken;
            TXSharedPreferencesUtils.setValue(getApiAccessSessionIdKey(),GsonHelper.jsonString(mOauthToken));
        }

    }

    /**
     * Only the memory copy goes; the stored entry stays, so the next getOauthToken reloads the
     * same token.
     */
    public static void setOauthTokenNull() {
        mOauthToken = null;
    }


    public static void syncClearCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.flush();
    }

    /**
     * Sets a Domain string and the user id as cookies on the host of the H5 URL, then flushes them
     * to storage.
     */
    public static void syncCookie(Context context) {
        final String host = getHost(ApiConst.getH5Url());
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(host, "Domain=" + host);
        cookieManager.setCookie(host, getUserId());
        cookieManager.flush();

    }

}
