/*
 * Extends IOException with a fixed message, so any handler for IOException also catches it.
 */
package com.tencent.cloud.iov.kernel.service.exception;

import java.io.IOException;

/**
 * 无网络且无可用缓存时由缓存拦截器抛出
 */
public class NoNetworkException extends IOException {

    public NoNetworkException() {
        super("No network available");
    }
}
