package app.ui;

/**
 * The calls that PlayVideoPresenter's view makes on it.
 */
public interface PlayVideoContract {

}
