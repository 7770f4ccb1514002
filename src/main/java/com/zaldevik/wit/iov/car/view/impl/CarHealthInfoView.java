/*
 * Car condition screen with its own presenter; it does nothing on completion and closes when the
 * title is tapped.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;

import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.CarHealthInfoPresenter;
import com.zaldevik.wit.iov.car.view.ICarHealthInfoView;

/**
 * 车况信息
 */
@SuppressLint("NonConstantResourceId")
public class CarHealthInfoView extends BaseIovView<CarHealthInfoPresenter> implements ICarHealthInfoView {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_health_info;
    }

    @Override
    public Class<CarHealthInfoPresenter> onCreatePresenter() {
        return CarHealthInfoPresenter.class;
    }

    @Override
    public void onComplete() {

    }


    /**
     * R2 supplies a constant id for the annotation; the binding attaches this to R.id.tv_title.
     * Taps close the screen.
     */
    @OnClick(R2.id.tv_title)
    public void onBackClick() {
        finish();
    }

}
