package app.ui;

/**
 * The calls that ProductBrightPointsPresenter's view makes on it.
 */
public interface ProductBrightPointsContract {

}
