package app.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.manager.view.FleetGroupDetailsView;

/**
 * The group details page shows the group handed over by its launcher and loads nothing itself.
 */
public class FleetGroupDetailsPresenter extends WitIovPresenter<FleetGroupDetailsView> {
}
