/*
 * Builds and installs the app-wide OkHttp client. init starts Stetho, then sets a client as
 * BaseKernelClient's default; that client comes from getOkHttpClientBuilder with a 20 MiB disk
 * cache attached. OkHttp runs the application interceptors in the order they were added on the way
 * out (statistics, status, OAuth, offline cache, signing, HTML entity decoding) and in reverse
 * order on the way back. The network interceptors run between the cache and the wire: the
 * cache-header rewrite, HTTP logging and, in debug mode, curl logging and Stetho. The rewrite is a
 * network interceptor, so the cache stores responses with the rewritten Cache-Control headers.
 */
package com.zaldevik.wit.iov.base.kernel;

import android.content.Context;
import android.util.Log;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.moczul.ok2curl.CurlInterceptor;
import com.moczul.ok2curl.logger.Loggable;
import com.tencent.cloud.iov.kernel.service.BaseKernelClient;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.backdoor.DebugBackdoor;
import com.zaldevik.wit.iov.base.kernel.interceptor.OfflineCacheInterceptor;
import com.zaldevik.wit.iov.base.kernel.interceptor.CarInterceptor;
import com.zaldevik.wit.iov.base.kernel.interceptor.HtmlEntityDecodeInterceptor;
import com.zaldevik.wit.iov.base.kernel.interceptor.OauthInterceptor;
import com.zaldevik.wit.iov.base.kernel.interceptor.StatisticsInterceptor;
import com.zaldevik.wit.iov.base.kernel.interceptor.StatusInterceptor;
import com.zaldevik.wit.iov.base.kernel.ssl.SSLSocketClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于封装OkHttpClient全局配置
 */
public class BaseIovKernel {
    /**
     * Log tag for the HttpLoggingInterceptor output; it is the simple class name, BaseIovKernel.
     */
    private static final String TAG_OK_HTTP = BaseIovKernel.class.getSimpleName();

    /**
     * Disk cache cap in bytes: 20 * 1024 * 1024 = 20,971,520 (20 MiB); OkHttp evicts old entries
     * once the total passes it.
     */
    private static final int HTTP_CACHE_SIZE = 20 * 1024 * 1024;
    /**
     * Subdirectory under the app's cache dir, so the HTTP cache lives apart from other cached
     * files.
     */
    private static final String HTTP_CACHE_CHILD_NAME = "wit_cache";

    public static void init(Context context) {
        //1、Stetho初始化
        Stetho.initializeWithDefaults(context);
        //2、设置OkHttp默认Client
        BaseKernelClient.setDefaultClient(getOkHttpClient(context));
    }

    private static OkHttpClient getOkHttpClient(Context context) {
        File cacheDirectory = new File(context.getCacheDir(), HTTP_CACHE_CHILD_NAME);
        Cache cache = new Cache(cacheDirectory, HTTP_CACHE_SIZE);
        // Only this path attaches the Cache. A client built straight from getOkHttpClientBuilder()
        // has no cache, so OfflineCacheInterceptor's offline requests can never hit and always end
        // in 504.
        return getOkHttpClientBuilder().cache(cache).build();
    }

    /**
     * Returns a new builder with fresh interceptor instances on each call, so callers can add
     * settings before build(); timeouts are 30 s to connect and 20 s each for reads and writes.
     * Each call also builds a new StatisticsInterceptor, whose constructor rewrites the User-Agent
     * and appInfo values that all its instances share.
     */
    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        //1、初始化OkHttp配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //指定链接超时时间为30秒
                .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                //读取超时时间
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                //写入超时时间
                .writeTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                //为请求增加User-Agent和appInfo
                .addInterceptor(new StatisticsInterceptor())
                .addInterceptor(new StatusInterceptor())
                //为请求增加Oauth公共信息
                .addInterceptor(new OauthInterceptor())
                //处理网络请求的缓存
                .addNetworkInterceptor(new OfflineCacheInterceptor.REWRITE_RESPONSE_INTERCEPTOR())
                .addInterceptor(new OfflineCacheInterceptor())
                //为请求增加签名及用户信息
                .addInterceptor(new CarInterceptor())
                //将Json中的HTML转义字符（&#x3d; / &#x3A;）转为（= / :）
                .addInterceptor(new HtmlEntityDecodeInterceptor())
                .addNetworkInterceptor(createHttpLoggingInterceptor());
        // Debug-only network interceptors are added after the logging interceptor, and the socket
        // factory and hostname verifier come from SSLSocketClient instead of the defaults.
        if (DebugBackdoor.isDebugMode()) {
            //以curl命令形式输出请求日志
            builder.addNetworkInterceptor(createCurlInterceptor())
                    //API接口调试
                    .addNetworkInterceptor(new StethoInterceptor())
                    //配置证书
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                    //配置域名校验
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        }
        return builder;
    }

    /**
     * Prints each outgoing request as a curl command line through LogUtils.i.
     */
    private static Interceptor createCurlInterceptor() {
        return new CurlInterceptor(new Loggable() {
            @Override
            public void log(String s) {
                LogUtils.i(s);
            }
        });
    }

    /**
     * Logs headers and bodies in debug mode (BODY), otherwise only the request and response lines
     * (BASIC), under TAG_OK_HTTP.
     */
    private static Interceptor createHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor(message -> Log.i(TAG_OK_HTTP, message))
                .setLevel(DebugBackdoor.isDebugMode() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
    }

    private static String getJsonString(String json) {
        try {
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                json = jsonObject.toString(4);
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                json = jsonArray.toString(4);
            }
        } catch (JSONException e) {
        }
        return json;
    }
}
