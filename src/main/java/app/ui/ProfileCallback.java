package app.ui;

/**
 * The calls that FinanceCountResultPresenter's view makes on it.
 */
public interface ProfileCallback {

    void saveProfile(String carPrice, String firstPrice, String loanAmount, String creditTime, String monthPrice, String totalRate, String totalPrice);
}
