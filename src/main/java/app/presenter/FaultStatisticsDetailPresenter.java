/*
 * Presenter bound to FaultStatisticsDetailView that adds nothing to its WitIovPresenter base.
 */
package app.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.manager.view.FaultStatisticsDetailView;

public class FaultStatisticsDetailPresenter extends WitIovPresenter<FaultStatisticsDetailView> {
}
