/*
 * Callback that receives each countdown value and an error signal.
 */
package app.view.callback;

public interface CountDownView {

    void onCountDown(Integer couter);

    void setError();

}
