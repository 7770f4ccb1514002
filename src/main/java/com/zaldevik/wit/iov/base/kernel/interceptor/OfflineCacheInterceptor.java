/*
 * Sends each request either network-only or cache-only, depending on current connectivity, and
 * turns a 504 result into a NoNetworkException. Offline requests can only be answered from
 * OkHttp's cache; a miss gives a 504, and the top activity then shows a toast on the main thread.
 * The nested REWRITE_RESPONSE_INTERCEPTOR runs as a network interceptor. It replaces Cache-Control
 * headers that forbid storing or reuse with public, max-age=3600, so responses get cached for
 * offline use.
 */
package com.zaldevik.wit.iov.base.kernel.interceptor;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.kernel.service.exception.NoNetworkException;
import com.tencent.cloud.iov.util.NetworkUtils;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.uikit.ui.widget.StateToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 处理网络请求的缓存
 */
public class OfflineCacheInterceptor implements Interceptor {

    /**
     * 缓存超时时间为1小时
     */
    static final int TIME_NETWORK_CACHE = 60 * 60;

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        //1、获取原始请求
        Request request = chain.request();

        // Connectivity is checked once per request, before it is sent.
        boolean isConnected = NetworkUtils.isAvailable(UtilServices.getContext());

        if (isConnected) {
            //2、有网的时候从网络获取数据，不从缓存获取数据
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
        } else {
            //3、无网的时候只从缓存获取数据
            CacheControl cacheControl = new CacheControl.Builder()
                    .onlyIfCached()
                    .maxStale(1, TimeUnit.SECONDS)
                    .maxAge(1, TimeUnit.HOURS)
                    .build();

            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        Response response = chain.proceed(request);

        // Online, a 504 from the server also ends in NoNetworkException, just without the toast.
        if (response.code() == 504) {
            //在断网且没有可用缓存的情况会走到这里
            if (!isConnected) {
                Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                if (topActivity != null) {
                    //在主线程中显示Toast
                    topActivity.runOnUiThread(() -> StateToast.show(ActivityStackManager.getInstance().getTopActivity(), "当前网络不可用，请稍后再试！"));
                }
            }
            // Closing before the throw releases the response body.
            response.close();
            throw new NoNetworkException();
        }

        if (response.code() != 504) {
            response.code();
        }
        return response;
    }

    public static class REWRITE_RESPONSE_INTERCEPTOR implements Interceptor {
        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // re-write response header to force use cache
            String cacheHeader = response.header("Cache-Control");
            // Plain substring checks: a missing header or "private, max-age=0" is rewritten, while
            // "max-age=600" is kept.
            if (cacheHeader == null
                    || cacheHeader.contains("no-store")
                    || cacheHeader.contains("no-cache")
                    || cacheHeader.contains("must-revalidate")
                    || cacheHeader.contains("max-age=0")) {
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + TIME_NETWORK_CACHE)
                        .build();
            } else {
                return response;//不作处理，使用源响应
            }
        }
    }
}
