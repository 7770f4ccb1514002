package app.ui;

/**
 * The calls that DiscoverServicePresenter's view makes on it.
 */
public interface PairCallback {

    void onPairChanged(int currentPage, int type);
}
