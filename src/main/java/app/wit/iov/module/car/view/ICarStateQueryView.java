package app.wit.iov.module.car.view;

import com.zaldevik.wit.iov.bean.car.CarStateEntity;
import com.zaldevik.wit.iov.bean.car.VehicleStateBean;

import java.util.List;

/**
 * The vehicle condition screen, as its presenter sees it.
 */
public interface ICarStateQueryView {
    void setCarStateData(List<CarStateEntity> lists);

    void setVehicleState(VehicleStateBean vehicleState);
}
