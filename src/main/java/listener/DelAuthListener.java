package listener;

import com.zaldevik.wit.iov.bean.car.CarAuthEntity;

/**
 * Told when the user deletes one authorisation of a vehicle.
 */
public interface DelAuthListener {
    void onDelAuth(CarAuthEntity entity);
}
