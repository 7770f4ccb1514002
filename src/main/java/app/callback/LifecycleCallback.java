/*
 * Listener with three no-argument hooks: start, reset and retry.
 */
package app.callback;

public interface LifecycleCallback {
    void onStart();
    void onReset();
    void onRetry();
}
