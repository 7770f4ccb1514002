/*
 * Receives integer status changes, alone or together with a message string.
 */
package callbacks;

public interface StatusCallback {
    void onStatusChanged(int status);
    void onStatusMessage(int status, String message);
}
