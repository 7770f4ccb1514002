package contract;

import com.zaldevik.wit.iov.bean.car.CarAuthRequest;

/** What AuthCarInfoPresenter offers its view. */
public interface AuthCarInfoContract {

    void submitAuthInfo(CarAuthRequest request);
}
