/*
 * Listener with separate no-argument hooks for cancel and confirm outcomes.
 */
package app.callback;

public interface ActionCallback {
    void onCancel();
    void onConfirm();
}
