/*
 * Presenter bound to InvoiceApplyView that adds nothing to WitIovPresenter.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.InvoiceApplyView;

public class InvoiceApplyPresenter extends WitIovPresenter<InvoiceApplyView> {
}
