/*
 * Builds Retrofit service proxies, caching one Retrofit per base URL. Each Retrofit gets RxJava2
 * call adapters, Gson conversion and either the caller's OkHttpClient or the shared one from
 * BaseKernelClient. The cache is checked first, so the client passed with a URL only counts the
 * first time that URL is seen.
 */
package com.tencent.cloud.iov.kernel.service;

import com.tencent.cloud.iov.util.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 服务入口类，按 baseUrl 缓存 Retrofit 实例并生成 HTTP 服务
 */
public class ServiceGenerator {

    private static Map<String, Retrofit> sUrlRetrofitMap;

    /**
     * 创建 HTTP 服务
     */
    public static <T> T createService(Class<T> targetClazz, String baseUrl) {
        return getRetrofit(baseUrl, null).create(targetClazz);
    }

    /**
     * 使用指定 OkHttpClient 创建 HTTP 服务
     */
    public static <T> T createService(Class<T> targetClazz, String baseUrl, @Nullable OkHttpClient okHttpClient) {
        // A null okHttpClient falls back to BaseKernelClient's default client.
        return getRetrofit(baseUrl, okHttpClient).create(targetClazz);
    }

    /**
     * 获取HTTP 实例服务
     */
    public static Retrofit getRetrofit(String baseUrl) {
        return getRetrofit(baseUrl, null);
    }

    /**
     * Synchronized on the class so two threads asking for a new URL do not both build and store a
     * Retrofit.
     */
    private static synchronized Retrofit getRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        if (sUrlRetrofitMap == null) {
            sUrlRetrofitMap = new HashMap<>();
        }
        // A cached entry wins over any client argument: createService(A.class, url, clientX) then
        // createService(B.class, url, clientY) both use clientX.
        if (sUrlRetrofitMap.containsKey(baseUrl)) {
            return sUrlRetrofitMap.get(baseUrl);
        } else {
            Retrofit retrofit;
            if (okHttpClient == null) {
                // BaseKernelClient.getOkHttpClient throws if no default was set, and nothing is
                // cached then.
                retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(BaseKernelClient.getOkHttpClient())
                        .build();
            } else {
                LogUtils.d("getRetrofit baseUrl:" + baseUrl);
                retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient)
                        .build();
            }

            sUrlRetrofitMap.put(baseUrl, retrofit);
            return retrofit;
        }
    }

}
