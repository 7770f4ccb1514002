package app.ui;

/**
 * The calls that SearchOtherPresenter's view makes on it.
 */
public interface SubmitCallback {

    void onSubmitResult(int currentPage, String keyword);
}
