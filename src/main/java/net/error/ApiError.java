package net.error;

/**
 * A failed call to the VCK server: the envelope's error code and message, or 4000 when the server
 * could not be reached or its answer could not be read.
 */
public class ApiError {

    private final int ecode;
    private final String emsg;

    public ApiError(int ecode, String emsg) {
        this.ecode = ecode;
        this.emsg = emsg;
    }

    public int getEcode() {
        return ecode;
    }

    public String getEmsg() {
        return emsg;
    }

    @Override
    public String toString() {
        return "ApiError{ecode=" + ecode + ", emsg='" + emsg + "'}";
    }
}
