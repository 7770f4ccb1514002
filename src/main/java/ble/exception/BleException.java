package ble.exception;

/**
 * A BLE protocol or link failure by code (100 retries used up, 202 request not sendable, 301 no
 * parsed message, 302 reply not parsable); detail carries the vehicle's own error where it gave one.
 */
public class BleException extends Exception {

    private final int code;
    private Object detail;

    public BleException(int code) {
        super("BleException " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", detail=" + detail + "}";
    }
}
