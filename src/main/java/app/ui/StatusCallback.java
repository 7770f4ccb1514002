package app.ui;

/**
 * The calls that ProductListPresenter's view makes on it.
 */
public interface StatusCallback {

    void onStatusChanged(int oneSagId, String camera);
}
