/*
 * Callbacks about a VehicleCommand: integer ids loaded, photo upload and download each with an
 * ActivationError, and a vehicle being bound or unbound.
 */
package callbacks;

import com.lanrifen.vck.business.bean.VehicleCommand;

import java.util.ArrayList;

import vck.error.ActivationError;

public interface VehicleListener {
    void onVehicleIdsLoaded(VehicleCommand vehicleCommand, ArrayList<Integer> ids);

    void uploadPhoto(VehicleCommand vehicleCommand, ActivationError error);

    void downloadPhoto(VehicleCommand vehicleCommand, ActivationError error);

    void onVehicleBound(VehicleCommand vehicleCommand);

    void onVehicleUnbound(VehicleCommand vehicleCommand);
}
