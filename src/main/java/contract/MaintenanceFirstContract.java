package contract;

/** What MaintenanceFirstPresenter offers its view. */
public interface MaintenanceFirstContract {

    void loadMaintenanceFirst(String orderId);

    void loadVehicleList(boolean isRefresh);

    void loadVehicleInfo(String vin);
}
