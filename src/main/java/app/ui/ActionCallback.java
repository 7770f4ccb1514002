package app.ui;

/**
 * The calls that FinanceCountMainPresenter's view makes on it.
 */
public interface ActionCallback {

    void onAction();

    void onDismiss();
}
