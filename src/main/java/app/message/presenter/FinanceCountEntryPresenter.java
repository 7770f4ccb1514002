/*
 * Empty presenter that ties FinanceCountEntryView to the shared base class and declares
 * FinanceCountEntryContract, adding no behaviour.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.FinanceCountEntryView;

import app.ui.FinanceCountEntryContract;

public class FinanceCountEntryPresenter extends WitIovPresenter<FinanceCountEntryView>
        implements FinanceCountEntryContract {

}
