package app.ui;

/**
 * The calls that InformationListPresenter's view makes on it.
 */
public interface CodeCallback {

    void onCodeResult(int pageNum, String title);
}
