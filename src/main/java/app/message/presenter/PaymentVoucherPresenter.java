/*
 * Empty presenter binding PaymentVoucherView to the shared base; all behaviour is inherited.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.PaymentVoucherView;

public class PaymentVoucherPresenter extends WitIovPresenter<PaymentVoucherView> {

}
