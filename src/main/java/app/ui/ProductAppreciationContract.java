package app.ui;

/**
 * The calls that ProductAppreciationPresenter's view makes on it.
 */
public interface ProductAppreciationContract {

}
