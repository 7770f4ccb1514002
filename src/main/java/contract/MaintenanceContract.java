/*
 * Lists the maintenance apply screen's actions: load the car list, optionally as a refresh, and
 * submit an application.
 */
package contract;

import com.zaldevik.wit.iov.bean.car.MaintenanceApplyBean;

/** What MaintenancePresenter offers its view. */
public interface MaintenanceContract {

    void loadCarList(boolean isRefresh);

    void submitMaintenanceApply(MaintenanceApplyBean maintenanceApply);
}
