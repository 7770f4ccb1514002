/*
 * Declares a presenter typed to BindStepThreeView that implements IBindStepThreePresenter and adds
 * nothing beyond BaseIovPresenter.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.base.BaseIovPresenter;
import com.zaldevik.wit.iov.car.view.impl.BindStepThreeView;

import contract.IBindStepThreePresenter;

public class BindStepThreePresenter extends BaseIovPresenter<BindStepThreeView> implements IBindStepThreePresenter {

}
