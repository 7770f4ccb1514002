/*
 * Declares a presenter for BindCarView that adds no members to its base class or contract.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.base.BaseIovPresenter;
import com.zaldevik.wit.iov.car.view.impl.BindCarView;

import contract.BindCarViewPresenterContract;

public class BindCarPresenter extends BaseIovPresenter<BindCarView> implements BindCarViewPresenterContract {
}
