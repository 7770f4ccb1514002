/*
 * Holds the OkHttpClient shared by HTTP services plus timeout and log-formatting constants;
 * setDefaultClient must run before getOkHttpClient.
 */
package com.tencent.cloud.iov.kernel.service;

import okhttp3.OkHttpClient;

/**
 * HTTP 服务基类
 */
public class BaseKernelClient {

    public static final long CONNECT_TIMEOUT = 30000;

    public static final long READ_TIMEOUT = 20000;

    public static final long WRITE_TIMEOUT = 20000;

    public static final int INDENT_SPACES = 4;

    public static final String LINE_SEPARATOR = System.lineSeparator();

    private static OkHttpClient sOkHttpClient;

    public static OkHttpClient getOkHttpClient() {
        // Fails fast with a message naming setDefaultClient instead of handing out null.
        if (null == sOkHttpClient) {
            throw new RuntimeException("请先调用 setDefaultClient() 设置 okHttpClient!");
        }
        return sOkHttpClient;
    }

    public static void setDefaultClient(OkHttpClient client) {
        // Replacing the client later does not change Retrofit instances ServiceGenerator has
        // already cached.
        sOkHttpClient = client;
    }
}
