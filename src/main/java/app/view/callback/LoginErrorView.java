/*
 * Callback for login failures: a message string, or a separate weak-password signal.
 */
package app.view.callback;

public interface LoginErrorView {

    void loginError(String loginResponse);

    void showWeakPassword();

}
