/*
 * Keeps one process-wide list of status-code listeners and passes each HTTP or business status
 * code to all of them. Adding and removing lock on the class and create the list on first use. The
 * two handle methods take no lock; iterating a CopyOnWriteArrayList walks a snapshot, so listeners
 * added or removed meanwhile do not disturb a dispatch in progress.
 */
package com.tencent.cloud.iov.kernel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * iov 服务内核入口，负责分发 HTTP 状态码
 */
public class IovKernel {

    /**
     * Null until the first listener is added; both handle methods do nothing while it is null.
     */
    private static List<HttpStatusCodeListener> sHttpStatusCodeListeners;

    /**
     * 添加 HTTP 状态码监听器
     */
    public static void addHttpStatusCodeListener(HttpStatusCodeListener httpStatusCodeListener) {
        synchronized (IovKernel.class) {
            if (null == sHttpStatusCodeListeners) {
                sHttpStatusCodeListeners = new CopyOnWriteArrayList<>();
            }
            // The contains check keeps each listener at most once, so registering it twice still
            // gives one callback per code.
            if (!sHttpStatusCodeListeners.contains(httpStatusCodeListener)) {
                sHttpStatusCodeListeners.add(httpStatusCodeListener);
            }
        }
    }

    /**
     * 删除 HTTP 状态码监听器
     */
    public static void removeHttpStatusCodeListener(HttpStatusCodeListener httpStatusCodeListener) {
        synchronized (IovKernel.class) {
            if (null != sHttpStatusCodeListeners && sHttpStatusCodeListeners.contains(httpStatusCodeListener)) {
                sHttpStatusCodeListeners.remove(httpStatusCodeListener);
            }
        }
    }

    /**
     * 处理 HTTP 状态码
     */
    public static void handleHttpStatusCode(int httpStatusCode) {
        if (null != sHttpStatusCodeListeners) {
            // Listeners are called in registration order; one that throws stops delivery to those
            // after it.
            for (HttpStatusCodeListener listener : sHttpStatusCodeListeners) {
                listener.onHttpStatusCode(httpStatusCode);
            }
        }
    }

    /**
     * 处理 biz 状态码
     */
    public static void handleBizStatusCode(int bizStatusCode) {
        if (null != sHttpStatusCodeListeners) {
            for (HttpStatusCodeListener listener : sHttpStatusCodeListeners) {
                listener.onBizStatusCode(bizStatusCode);
            }
        }
    }


}
