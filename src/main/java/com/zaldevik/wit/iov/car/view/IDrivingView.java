/*
 * Base for views that show average and maximum driving speed in two bound text views; subclasses
 * supply the presenter type.
 */
package com.zaldevik.wit.iov.car.view;

import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.presenter.IBaseIovPresenter;
import com.tencent.cloud.iov.util.ColorTextUtil;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.car.R;

/**
 * 驾驶车速
 */
public abstract class IDrivingView<P extends IBaseIovPresenter> extends BaseIovView<P> {
    @BindView(R.id.tv_driving_average_speed)
    public TextView mAverageSpeed;

    @BindView(R.id.tv_driving_maximum_speed)
    public TextView mMaximumSpeed;

    /**
     * Each value is formatted into its string resource, set on its text view, then coloured within
     * that text, blue for average and red for maximum; both fields must already be bound.
     */
    public void setSpeed(String averageSpeedValue, String maximumSpeedValue) {
        String averageText = ResourcesUtils.getString(R.string.driving_average_speed, averageSpeedValue);
        mAverageSpeed.setText(averageText);
        ColorTextUtil.setColorText(mAverageSpeed, averageSpeedValue, R.color.app_car_line_blue);
        String maximumText = ResourcesUtils.getString(R.string.driving_maximum_speed, maximumSpeedValue);
        mMaximumSpeed.setText(maximumText);
        ColorTextUtil.setColorText(mMaximumSpeed, maximumSpeedValue, R.color.app_car_line_red);
    }
}
