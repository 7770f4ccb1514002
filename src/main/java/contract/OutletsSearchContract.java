package contract;

/** What OutletsSearchPresenter offers its view. */
public interface OutletsSearchContract {

    void searchOutlets(int type, String keyword, int pageNum);
}
