/*
 * Lists vehicle binding actions: load binding info for a VIN, then bind with a request and a
 * fromPath value.
 */
package contract;

import com.zaldevik.wit.iov.bean.car.VehicleBindRequest;

/** What VehicleBindPresenter offers its view. */
public interface VehicleBindContract {

    void loadVehicleBindInfo(String vin);

    void bindVehicle(VehicleBindRequest request, String fromPath);
}
