/*
 * Sets User-Agent and appInfo on each request, replacing any earlier values, except for requests
 * with an Add-INFO header. Both values are read from CookieUtils when an instance is built and
 * kept in static fields, so every instance sends what the latest constructor read.
 */
package com.zaldevik.wit.iov.base.kernel.interceptor;

import android.text.TextUtils;

import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求增加User-Agent和appInfo统计信息
 */
public class StatisticsInterceptor implements Interceptor {
    private final static String USER_AGENT = "User-Agent";
    private final static String APP_INFO = "appInfo";
    private final static String ANDROID = "Android";
    private final static String BUILD = "Build";
    private static String mUserAgentInfo;
    private static String mAppInfo;

    public StatisticsInterceptor() {
        mUserAgentInfo = CookieUtils.getUserAgentInfo();
        mAppInfo = CookieUtils.getAppInfo();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        if (!TextUtils.isEmpty(originalRequest.header("Add-INFO"))) {
            return chain.proceed(builder.build());
        }
        //为请求头增加User-Agent
        builder.header(USER_AGENT, mUserAgentInfo);
        //为请求增加appInfo
        builder.header(APP_INFO, mAppInfo);
        return chain.proceed(builder.build());
    }
}
