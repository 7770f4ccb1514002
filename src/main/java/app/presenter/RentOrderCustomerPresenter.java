/*
 * Binds a rent-order customer view with only the base presenter's behaviour, adding no requests or
 * state.
 */
package app.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.manager.view.RentOrderCustomerView;

public class RentOrderCustomerPresenter extends WitIovPresenter<RentOrderCustomerView> {
}
