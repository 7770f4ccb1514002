/*
 * Declares the vehicle home screen's actions: switch the current vehicle; load its trips, info,
 * location, OTA status, vehicle list and experience data; check binding and the emergency contact;
 * and build preset buttons from its services.
 */
package contract;

import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.bean.car.VehicleServiceBean;
import java.util.List;

/** What VehicleMainSecondPresenter offers its view. */
public interface VehicleMainPresenterContract {

    void switchVehicle(String vehicleVid);

    void loadTripTrajectory();

    void loadVehicleInfo();

    void checkEmergencyContact();

    void loadCarLocation(boolean isCarMain);

    void checkIsBind();

    void loadOtaStatus();

    List<PresetButtonBean> buildPresetButtons(List<VehicleServiceBean> vehicleServiceVos, boolean showOff, String remotePowerSwitch);

    void loadExperienceDataDelayed();

    void loadVehicleList(boolean showLoading);
}
