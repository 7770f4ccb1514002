package app.transform;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An exception for failed http requests.
 */
public final class HttpException extends IOException {

    /**
     * Default status code value for when the real status code is unknown.
     */
    public static final int UNKNOWN = -1;

    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1;

    private final int statusCode;

    public HttpException(String message) {
        // A message-only exception reports UNKNOWN (-1) as its status code.
        this(message, UNKNOWN);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(int statusCode) {
        // The code is put into the message: for example, 404 gives "Http request failed with
        // status code: 404".
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    public HttpException(String message, int statusCode, @Nullable Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    /**
     * Returns the HTTP status code.
     *
     * @return The status code.
     */
    public int getStatusCode() {
        return statusCode;
    }

}
