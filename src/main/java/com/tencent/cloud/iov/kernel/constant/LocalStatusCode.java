/*
 * Shared status constants: user-facing messages, local client error codes 10 to 15, and
 * server-side codes kept next to them.
 */
package com.tencent.cloud.iov.kernel.constant;

/**
 * 本地状态码的接口类
 */
public interface LocalStatusCode {

    String MSG_NETWORK_ERROR = "网络未连接，请连接网络后重试";
    String MSG_CONNECT_ERROR = "网络情况异常，请检查网络环境后重试";
    String MSG_CONNECT_TIMEOUT_ERROR = "网络请求超时，请检查网络环境后重试";
    String MSG_SYSTEM_ERROR = "系统错误，请稍后重试";

    int NETWORK_ERROR = 10;
    int CONNECT_ERROR = 11;
    int CONNECT_TIMEOUT_ERROR = 12;
    int JSON_PARSE_ERROR = 13;
    int UNKNOWN_ERROR = 14;
    /**
     * Local codes stay below 100, apart from the HTTP-style values SUCCESS and
     * SERVER_INTERNAL_ERROR.
     */
    int UNKNOWN_HOST_ERROR = 15;

    // ok
    int SUCCESS = 200;
    // 服务器内部错误
    int SERVER_INTERNAL_ERROR = 500;

    // 数据不存在(数据正常返回只是服务器没有对应的数据)
    int SERVER_NO_DATA_ERROR = 615001;

    int DMS_LOGIN_RES = 422;

    int VEHICLE_REMOTE_CONTROL = 602602;

    /**
     * Success value 0, distinct from SUCCESS's 200.
     */
    int SUCCESS_IAM = 0;
}
