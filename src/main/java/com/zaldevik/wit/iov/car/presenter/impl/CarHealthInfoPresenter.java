package com.zaldevik.wit.iov.car.presenter.impl;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.car.view.impl.CarHealthInfoView;

/**
 * The health info page loads nothing; the presenter only ties the page's life cycle.
 */
public class CarHealthInfoPresenter extends WitIovPresenter<CarHealthInfoView> {
}
