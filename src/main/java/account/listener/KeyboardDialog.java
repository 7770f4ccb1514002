/*
 * Declares a dialog contract with only a show and a dismiss operation.
 */
package account.listener;

public interface KeyboardDialog {
    void show();

    void dismiss();
}
