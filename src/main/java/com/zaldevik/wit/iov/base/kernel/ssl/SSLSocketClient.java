/*
 * Builds a TLS socket factory and a hostname verifier that accept any server. The trust manager
 * performs no checks, and the verifier returns true for every host and session.
 */
package com.zaldevik.wit.iov.base.kernel.ssl;

import android.annotation.SuppressLint;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 调试模式下使用：信任所有证书与域名（BaseIovKernel 仅在 DebugBackdoor.isDebugMode() 时启用）
 */
public class SSLSocketClient {

    /**
     * The empty check methods return without throwing, so every certificate chain is accepted;
     * getAcceptedIssuers returns an empty array.
     */
    @SuppressLint("TrustAllX509TrustManager")
    private static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered.
            sslContext.init(null, new TrustManager[]{TRUST_ALL}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Failures from getInstance or init surface as an unchecked IllegalStateException that
            // wraps the cause.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return (hostname, session) -> true;
    }
}
