package account.listener;

/**
 * Minimal contract for something that can be shown and later dismissed.
 */
public interface Dialog2 {
    void show();

    void dismiss();
}
