/*
 * Declares a tagged switch contract: setting a checked state and reporting a change.
 */
package account.listener;

public interface ToggleListener {

    void setChecked(String tag, boolean switchOn);

    void onChanged(String tag, boolean switchOn);
}
