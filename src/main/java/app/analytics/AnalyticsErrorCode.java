package app.analytics;

/**
 * Error code recorded with an event that succeeded.
 */
public final class AnalyticsErrorCode {

    public static final String NO_ERROR = "0";

    private AnalyticsErrorCode() {
    }
}
