/*
 * Builds one shared OrderService the first time get is called.
 */
package com.zaldevik.wit.iov.order.api;

import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;

/**
 * The order service built on the platform's base URL, created once.
 */
public class OrderApi {

    /**
     * volatile ensures that a thread reading a non-null service sees it fully built.
     */
    private static volatile OrderService service;

    public static OrderService get() {
        if (service == null) {
            synchronized (OrderApi.class) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one service.
                if (service == null) {
                    service = ServiceGenerator.createService(OrderService.class, ApiConst.getBaseUrl());
                }
            }
        }
        return service;
    }
}
