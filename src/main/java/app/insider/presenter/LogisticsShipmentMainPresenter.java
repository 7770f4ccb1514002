/*
 * Presenter for LogisticsShipmentMainView that adds nothing to its WitIovPresenter base.
 */
package app.insider.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.insider.view.LogisticsShipmentMainView;

public class LogisticsShipmentMainPresenter extends WitIovPresenter<LogisticsShipmentMainView> {

}
