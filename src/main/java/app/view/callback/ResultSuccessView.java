/*
 * Callback with one no-argument signal that a result succeeded.
 */
package app.view.callback;

public interface ResultSuccessView {
    public void setResultSuccess();
}
