/*
 * Sets up Glide for the app with a 10 MB LRU memory cache, a 50 MB disk cache in the app's
 * internal cache directory and Glide's default source executor. It also routes every
 * GlideUrl-to-InputStream load through one OkHttp client. That client comes from the nested
 * factory, which builds a TLS socket factory over the platform's default trust managers and sets
 * 20-second connect and read timeouts. Glide finds the module through the @GlideModule annotation.
 */
package com.tencent.cloud.iov.util.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Registry;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class IovAppGlideModule extends AppGlideModule {

    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes, passed to the internal cache directory factory.
     */
    private static final int DISK_CACHE_SIZE_BYTES = 1024 * 1024 * 50; // 50MB
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes; once decoded resources exceed this total, the least
     * recently used ones are evicted.
     */
    private static final int MEMORY_CACHE_SIZE_BYTES = 1024 * 1024 * 10; // 10MB
    private static final int THREAD_COUNT = 20;


    @Override
    public void applyOptions(@NonNull final Context context, @NonNull final GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(MEMORY_CACHE_SIZE_BYTES));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_CACHE_SIZE_BYTES));

        builder.setSourceExecutor(GlideExecutor.newSourceExecutor());
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        // replace, rather than append, drops Glide's built-in URL loader, so all GlideUrl network
        // loads use this OkHttp client. The client is built once here, and a failure to build it
        // is thrown during component registration.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(
                UnsafeOkHttpClient.getUnsafeOkHttpClient()));
    }

    /**
     * Static factory only; the private constructor stops instantiation.
     */
    public static final class UnsafeOkHttpClient {
        private UnsafeOkHttpClient() {
        }

        /**
         * Each call builds a new, independent client with its own SSL context.
         */
        public static OkHttpClient getUnsafeOkHttpClient() {
            try {
                // Use the platform's default certificate validation
                final TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory fall back to the platform's default set of
                // trusted certificate authorities.
                trustManagerFactory.init((KeyStore) null);
                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                final SSLContext sslContext = SSLContext.getInstance("SSL");
                // No key managers are given, so the client offers no client certificate; trust
                // decisions come from the default trust managers.
                sslContext.init(null, trustManagers, new SecureRandom());

                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // OkHttp needs the trust manager alongside the socket factory; the first entry
                // must be an X509TrustManager, otherwise the ClassCastException is wrapped below.
                builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);

                // add connect timeout
                builder.connectTimeout(20L, TimeUnit.SECONDS);
                builder.readTimeout(20L, TimeUnit.SECONDS);
                return builder.build();
            } catch (Exception e) {
                // Any checked exception from the factory or context setup, or a failed cast,
                // becomes an unchecked RuntimeException for the caller.
                throw new RuntimeException(e);
            }
        }
    }
}
