/*
 * Listener that takes a code plus two string parameters in one submit call.
 */
package app.callback;

public interface FormCallback {
    void onSubmitForm(String code, String param1, String param2);
}
