package app.ui;

/**
 * The calls that FinanceCountEntryPresenter's view makes on it.
 */
public interface FinanceCountEntryContract {

}
