package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.OnlineMallView;

/**
 * 在线商城页 Presenter
 */
public class OnlineMallPresenter extends WitIovPresenter<OnlineMallView> {
}
