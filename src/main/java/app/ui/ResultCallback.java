package app.ui;

/**
 * The calls that ProductMainPresenter's view makes on it.
 */
public interface ResultCallback {

    void reportResult(int pageSize, int energy, String camera, String radar);
}
