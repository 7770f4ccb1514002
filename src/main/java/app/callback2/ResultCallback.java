/*
 * Callback that reports either success or failure, with an int code on failure.
 */
package app.callback2;

public interface ResultCallback {

    void onSuccess();
    void onFailure(int code);
}
