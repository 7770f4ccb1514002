/*
 * Empty presenter pairing DiscoverSearchView with the shared base and declaring
 * DiscoverSearchContract without members.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.DiscoverSearchView;

import app.ui.DiscoverSearchContract;

public class DiscoverSearchPresenter extends WitIovPresenter<DiscoverSearchView>
        implements DiscoverSearchContract {

}
