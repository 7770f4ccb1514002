/*
 * Presenter bound to InvoiceResultView that adds nothing to WitIovPresenter.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.InvoiceResultView;

public class InvoiceResultPresenter extends WitIovPresenter<InvoiceResultView> {
}
