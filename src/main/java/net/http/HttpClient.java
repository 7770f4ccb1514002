/*
 * Sends the VCK SDK's HTTP requests asynchronously through one shared OkHttp client.
 */
package net.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import sdkconfig.SdkConfig;

/**
 * The one OkHttp client of the VCK SDK; calls time out after SdkConfig.timeoutSeconds.
 */
public final class HttpClient {

    /**
     * Built once, when the class loads, so SdkConfig.timeoutSeconds must be set before first use;
     * later changes are not seen.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(SdkConfig.timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(SdkConfig.timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(SdkConfig.timeoutSeconds, TimeUnit.SECONDS)
            .build();

    private HttpClient() {
    }

    public static void enqueue(Request request, Callback callback) {
        // Returns at once; OkHttp runs the call on its own threads and reports to the callback
        // there.
        CLIENT.newCall(request).enqueue(callback);
    }
}
