package com.tencent.cloud.iov.kernel;

/**
 * HTTP 状态码 / 业务状态码监听器，由 IovKernel 分发
 */
public interface HttpStatusCodeListener {

    void onHttpStatusCode(int httpStatusCode);

    void onBizStatusCode(int bizStatusCode);
}
