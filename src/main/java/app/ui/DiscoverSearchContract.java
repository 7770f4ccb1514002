package app.ui;

/**
 * The calls that DiscoverSearchPresenter's view makes on it.
 */
public interface DiscoverSearchContract {

}
