/*
 * Empty presenter linking PlayVideoView to the shared base and declaring PlayVideoContract with no
 * members.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.PlayVideoView;

import app.ui.PlayVideoContract;

public class PlayVideoPresenter extends WitIovPresenter<PlayVideoView> implements PlayVideoContract {

}
