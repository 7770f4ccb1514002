/*
 * Empty presenter binding ViewInvoiceView to the shared base, with nothing added.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.ViewInvoiceView;

public class ViewInvoicePresenter extends WitIovPresenter<ViewInvoiceView> {

}
