package app.ui;

/**
 * The calls that DiscoverNewsBasePresenter's view makes on it.
 */
public interface RecordCallback {

    void onRecordSaved(int newsType, int currentPage, String keyword);
}
