package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.MyOrdersView;

/**
 * 我的订单 Presenter
 */
public class MyOrdersPresenter extends WitIovPresenter<MyOrdersView> {
}
