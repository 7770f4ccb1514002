package app.constants;

import app.constant.ErrorCode;

public final class ErrorMessages {

    private ErrorMessages() {
    }

    /**
     * The text of an SDK error code, or "" for a code without one.
     */
    public static String describe(int code) {
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (errorCode.getCode() == code) {
                return errorCode.getDesc();
            }
        }
        return "";
    }
}
