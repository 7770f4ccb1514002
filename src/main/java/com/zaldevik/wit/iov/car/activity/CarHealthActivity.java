/*
 * Screen routed at /car/car_health that renders CarHealthView. It keeps the title 车辆健康 while
 * letting the action bar and status bar overlay the content, over a transparent window background.
 * When a toolbar exists, it is recolored after the base setup.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.CarHealthView;

@Route(path = "/car/car_health")
public class CarHealthActivity extends WitBaseActivity<CarHealthView> {
    @Override
    public Class<CarHealthView> createView() {
        return CarHealthView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车辆健康";
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }
    @Override
    public Drawable getWindowBackground() {
        // Unlike the other screens, which wrap a color in a new ColorDrawable, this one asks
        // ResourcesUtils for a drawable from the transparent color resource.
        return ResourcesUtils.getDrawable(R.color.transparent);
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (toolbar != null) {
            // Applies the color only after super.initTitle, so this color is the one that takes
            // effect.
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
