package contract;

/** What OutletsCollectPresenter offers its view. */
public interface OutletsCollectContract {

    void collectOutlet(String dealerCode);

    void searchOutlets(String keyValue, int type);
}
