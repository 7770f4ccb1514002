package contract;

/** What CarChargingRecordPresenter offers its view. */
public interface CarChargingRecordContract {

    void loadChargingRecords(int pageIndex, String vin, long beginTime, long endTime);
}
