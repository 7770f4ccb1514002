/*
 * Presenter bound to FleetDetailsView that adds nothing to the base presenter.
 */
package app.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.manager.view.FleetDetailsView;

public class FleetDetailsPresenter extends WitIovPresenter<FleetDetailsView> {
}
