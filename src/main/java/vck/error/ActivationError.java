package vck.error;

/**
 * An SDK error handed to the caller's callbacks: a numeric code, with the server's or the SDK's
 * text where one is known.
 */
public class ActivationError {

    private final int errorCode;
    private final String errorMsg;

    public ActivationError(int errorCode) {
        this(errorCode, "");
    }

    public ActivationError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "ActivationError{errorCode=" + errorCode + ", errorMsg='" + errorMsg + "'}";
    }
}
