/*
 * Empty presenter that binds CarOwnerCollegeView to the shared presenter base and declares
 * CarOwnerCollegeContract without adding members.
 */
package app.message.presenter;

import app.ui.CarOwnerCollegeContract;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.CarOwnerCollegeView;

public class CarOwnerCollegePresenter extends WitIovPresenter<CarOwnerCollegeView>
        implements CarOwnerCollegeContract {

}
