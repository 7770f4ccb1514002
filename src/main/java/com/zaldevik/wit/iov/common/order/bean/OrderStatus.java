package com.zaldevik.wit.iov.common.order.bean;

/**
 * Status of a vehicle purchase (deposit) order. A new order waits for payment.
 */
public enum OrderStatus {
    WAIT_PAY(0),
    HAS_PAY(1),
    CANCELED(2),
    UNKNOWN(-1);

    private final int code;

    OrderStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static OrderStatus getEnumByCode(int code) {
        for (OrderStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
