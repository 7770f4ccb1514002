/*
 * Pairs each local error kind with a code and message from LocalStatusCode; several kinds share
 * the generic system-error message and SSL_HANDSHAKE_ERROR reuses UNKNOWN_ERROR's code.
 */
package com.tencent.cloud.iov.kernel.constant;

/**
 * 客户端本地状态码
 */
public enum LocalStatusEnum {

    // 网络错误
    NETWORK_ERROR(LocalStatusCode.NETWORK_ERROR, LocalStatusCode.MSG_NETWORK_ERROR),
    // 网络情况异常
    CONNECT_ERROR(LocalStatusCode.CONNECT_ERROR, LocalStatusCode.MSG_CONNECT_ERROR),
    // Json 解析异常
    JSON_PARSE_ERROR(LocalStatusCode.JSON_PARSE_ERROR, LocalStatusCode.MSG_SYSTEM_ERROR),
    // 未知异常
    UNKNOWN_ERROR(LocalStatusCode.UNKNOWN_ERROR, LocalStatusCode.MSG_SYSTEM_ERROR),
    // 未知 Host 错误
    UNKNOWN_HOST_ERROR(LocalStatusCode.UNKNOWN_HOST_ERROR, LocalStatusCode.MSG_SYSTEM_ERROR),
    // 网络连接超时
    CONNECT_TIMEOUT_ERROR(LocalStatusCode.CONNECT_TIMEOUT_ERROR, LocalStatusCode.MSG_CONNECT_TIMEOUT_ERROR),
    // 网关内部错误(服务器端错误)
    SERVER_INTERNAL_ERROR(LocalStatusCode.SERVER_INTERNAL_ERROR, LocalStatusCode.MSG_SYSTEM_ERROR),
    // SSL 安全连接错误
    SSL_HANDSHAKE_ERROR(LocalStatusCode.UNKNOWN_ERROR, LocalStatusCode.MSG_SYSTEM_ERROR);

    private final int code;
    private final String message;

    /**
     * Linear search in declaration order returning the first match, so valueOf(14) yields
     * UNKNOWN_ERROR and SSL_HANDSHAKE_ERROR, declared later with the same code, is never returned.
     * This int overload sits beside the built-in valueOf(String).
     */
    public static LocalStatusEnum valueOf(int code) {
        for (LocalStatusEnum c : values()) {
            if (c.code() == code) {
                return c;
            }
        }
        // Callers must handle null for codes with no constant, such as 200 or 615001.
        return null;
    }

    LocalStatusEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
