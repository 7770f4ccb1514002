/*
 * Listener that receives a code, data and message result, or just an error message.
 */
package app.callback;

public interface ResultCallback {
    void onResult(int code, String data, String msg);
    void onError(String message);
}
