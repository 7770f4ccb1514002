/*
 * Screen at route "/car/car_path_driving_data" that hosts DrivingDataView on a white window
 * background. Whether the intent carries a serializable "drive_single_trip" extra picks one of two
 * modes. Without the extra, the title reads driving analysis and the toolbar gets a history menu
 * that routes to "/car/driving_history". With the extra, the title reads trip details and no menu
 * is added.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.DrivingDataView;

/**
 * function：驾驶数据
 */
@Route(path = "/car/car_path_driving_data")
public class DrivingDataActivity extends WitBaseActivity<DrivingDataView> {

    @Override
    public Class<DrivingDataView> createView() {
        return DrivingDataView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public String getActivityTitle() {
        // A missing intent counts the same as a missing extra, so both fall back to the analysis
        // mode.
        if (getIntent() == null || getIntent().getSerializableExtra("drive_single_trip") == null) {
            return "驾驶分析 ";
        } else {
            return "行程详情 ";
        }
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);

        // The base setup runs first, and a null toolbar just skips the menu. The same extra test
        // as the title is repeated here, so the title and the menu stay in the same mode.
        if (iovToolbar == null) return;
        if (getIntent() == null || getIntent().getSerializableExtra("drive_single_trip") == null) {
            iovToolbar.setMenu("历史行程", v -> RouterUtils.navigation("/car/driving_history"));
        }
    }
}
