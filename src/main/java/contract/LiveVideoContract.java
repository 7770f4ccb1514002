/*
 * Lists live video actions for one vehicle: load or refresh stream links, start or stop polling,
 * and query location.
 */
package contract;

/** What LiveVideoPresenter offers its view. */
public interface LiveVideoContract {

    void loadLiveLinks(String vin);

    void refreshLiveLinks(String vin);

    void startPolling(String vin);

    void stopPolling();

    void queryRealtimeLocation(String vin);
}
