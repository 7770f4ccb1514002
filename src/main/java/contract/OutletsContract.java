/*
 * Lists the outlet map's actions: paged search by city, collecting an outlet by dealer code, and
 * locating the car with an optional reposition.
 */
package contract;

/** What OutletsPresenter offers its view. */
public interface OutletsContract {

    void searchOutletsByCity(int queryType, String cityCode, int pageNum);

    void collectOutlet(String dealerCode);

    void addOutletCollect(String dealerCode);

    void loadCarLocation(String vin, boolean reposition);

    void showLocationUnavailable(boolean reposition);
}
