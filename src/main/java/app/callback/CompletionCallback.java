/*
 * Listener with one no-argument method, called to signal completion.
 */
package app.callback;

public interface CompletionCallback {
    void onCompleted();
}
