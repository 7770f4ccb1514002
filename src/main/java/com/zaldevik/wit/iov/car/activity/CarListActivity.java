/*
 * Screen routed at /car/car_path_list that renders CarListView under the title 车辆列表. Its window
 * background is built from the app_all_white color. All other hooks are left to WitBaseActivity.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.CarListView;

@Route(path = "/car/car_path_list")
public class CarListActivity extends WitBaseActivity<CarListView> {
    @Override
    public Class<CarListView> createView() {
        return CarListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车辆列表";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
