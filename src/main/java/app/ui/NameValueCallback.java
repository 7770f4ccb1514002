package app.ui;

/**
 * The calls that MessageDetailsPresenter's view makes on it.
 */
public interface NameValueCallback {

    void onNameValue(String type, int pageNum);
}
