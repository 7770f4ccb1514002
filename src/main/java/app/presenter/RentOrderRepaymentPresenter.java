/*
 * Ties the repayment view to the base presenter and adds no behavior of its own.
 */
package app.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.manager.view.RentOrderRepaymentView;

public class RentOrderRepaymentPresenter extends WitIovPresenter<RentOrderRepaymentView> {
}
