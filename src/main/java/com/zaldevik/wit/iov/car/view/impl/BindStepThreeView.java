/*
 * Third step of the binding flow: it gives its base the layout and presenter class and does no
 * setup of its own.
 */
package com.zaldevik.wit.iov.car.view.impl;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.presenter.impl.BindStepThreePresenter;
import com.zaldevik.wit.iov.car.view.BaseDriveMarkerView;

/**
 * 车辆绑定第三步
 */
public class BindStepThreeView extends BaseIovView<BindStepThreePresenter> implements BaseDriveMarkerView {

    /**
     * Left empty, so the page shows only what the layout defines.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bind_car_three;
    }

    @Override
    public Class<BindStepThreePresenter> onCreatePresenter() {
        return BindStepThreePresenter.class;
    }

}
