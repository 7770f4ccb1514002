/*
 * Empty presenter binding PaymentSuccessView to the shared base; all behaviour is inherited.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.PaymentSuccessView;

public class PaymentSuccessPresenter extends WitIovPresenter<PaymentSuccessView> {

}
