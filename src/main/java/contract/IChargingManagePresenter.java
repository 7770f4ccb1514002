/*
 * Lists the charging screen's actions: record paging over a time range, polling with a timer to
 * cancel, and one snapshot.
 */
package contract;

/** What ChargingManagePresenter offers its view. */
public interface IChargingManagePresenter {

    void loadChargingRecords(int pageIndex, String vin, long startTime, long endTime);

    void cancelTimer();

    void startPolling(String vin);

    void loadChargeSnapshot(String vin);
}
