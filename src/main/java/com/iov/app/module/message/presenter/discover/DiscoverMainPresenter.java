package com.iov.app.module.message.presenter.discover;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.DiscoverMainView;

/**
 * The discover main page only hosts its tabs; nothing is requested.
 */
public class DiscoverMainPresenter extends WitIovPresenter<DiscoverMainView> {
}
