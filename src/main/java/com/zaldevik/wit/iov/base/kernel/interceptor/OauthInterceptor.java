/*
 * Adds an Authorization header to outgoing requests and saves the Location of redirect responses.
 * Requests with Add-INFO go on unchanged. Without Add-Oauth, the stored access token is sent as a
 * Bearer token, and an OauthRefreshEvent is posted on RxBus when that token has expired. With
 * Add-Oauth, the Add-Cookie header is removed and a Basic credential is sent instead.
 */
package com.zaldevik.wit.iov.base.kernel.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.util.Base64Util;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.storage.TXModelCacheUtils;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.bean.event.OauthRefreshEvent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OauthInterceptor implements Interceptor {
    public static final String WIT_APP_KEY = "YOUR_APP_KEY";
    public static final String WIT_SECRET = "YOUR_APP_SECRET";

    private Request handleRequestCookie(Chain chain) {
        Request request = chain.request();
        //1、获取请求对象
        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(request.header("Add-INFO"))) {
            return builder.build();
        }
        //未指定Add-Oauth时使用token认证，否则使用Basic认证
        if (TextUtils.isEmpty(request.header("Add-Oauth"))) {
            // With no stored token, the request goes out with no Authorization header.
            if (!TextUtils.isEmpty(CookieUtils.getAccessToken())) {
                //5、为请求中添加token
                builder.addHeader("Authorization", "Bearer " + CookieUtils.getAccessToken());
                // The expired token is still sent; the event only asks listeners to refresh, and
                // this request is not retried here.
                if (CookieUtils.isExpires()) {
                    //6、当Token已经过期会触发发送OauthRefreshEvent事件，由接收者接到事件后触发刷新机制
                    RxBus.getInstance().post(new OauthRefreshEvent());
                }
            }
        } else {
            //移除Add-Cookie请求头
            builder.removeHeader("Add-Cookie");
            //2、生成认证信息
            String base64AuthInfo = Base64Util.encode((WIT_APP_KEY + ":" + WIT_SECRET).getBytes(StandardCharsets.UTF_8));
            //3、为请求中添加认证信息
            builder.addHeader("Authorization", "Basic " + base64AuthInfo);
        }
        return builder.build();
    }

    private Response handleResponseCookie(Response response) {
        //存在重定向的场景
        if (response.isRedirect()) {
            //获取响应头中的重定向地址
            String locationUrl = response.header("location");
            if (locationUrl != null && !locationUrl.isEmpty()) {
                //持久化存储重定向地址
                TXModelCacheUtils.save("location", locationUrl);
            }
        }
        return response;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        //为请求添加认证信息
        Request request = handleRequestCookie(chain);
        //执行请求
        Response response = chain.proceed(request);
        //保存响应中的重定向地址
        return handleResponseCookie(response);
    }
}
