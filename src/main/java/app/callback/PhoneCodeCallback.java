/*
 * Listener with separate hooks that receive a phone string and a code string.
 */
package app.callback;

public interface PhoneCodeCallback {
    void onPhone(String phone);
    void onCode(String code);
}
