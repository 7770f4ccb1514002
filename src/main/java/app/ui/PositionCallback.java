package app.ui;

/**
 * The calls that AfterSaleListPresenter's view makes on it.
 */
public interface PositionCallback {

    void onPositionChanged(int pageNum, int pageSize);
}
