/*
 * Binds VehicleMaintenanceView with no own methods; behaviour comes entirely from WitIovPresenter.
 */
package app.insider.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.insider.view.VehicleMaintenanceView;

public class VehicleMaintenancePresenter extends WitIovPresenter<VehicleMaintenanceView> {
}
