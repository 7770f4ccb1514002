package app.ui;

/**
 * The calls that ProductInfoPresenter's view makes on it.
 */
public interface MessageCallback {

    void onMessageReceived(String modelCode);
}
