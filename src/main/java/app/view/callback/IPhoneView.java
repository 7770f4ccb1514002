/*
 * Callback with two outcomes: goToVerCode with the phone, or showPhoneCarError.
 */
package app.view.callback;

public interface IPhoneView {
        void goToVerCode(String phone);

        void showPhoneCarError();
}
