package app.ui;

/**
 * The calls that DiscoverHomePresenter's view makes on it.
 */
public interface SyncActionCallback {

    void showLoading();

    void hideLoading();

    void onConnected();

    void getRecommendNewsList();

    void onCancel();

    void onError3(String infoUUID);

    void onRetry();

    void onComplete();
}
