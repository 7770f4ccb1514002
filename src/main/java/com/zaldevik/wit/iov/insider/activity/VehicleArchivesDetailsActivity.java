/*
 * Shows a vehicle's archive details on a custom drawable background, titled with the VIN passed in
 * the "car_vin" extra. Its toolbar menu opens the vehicle status query route and forwards that
 * same VIN, so both screens refer to one vehicle.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.VehicleArchivesDetailsView;

@Route(path = "/insider/insider_archives_details")
public class VehicleArchivesDetailsActivity extends BaseIovActivity<VehicleArchivesDetailsView> {
    @Override
    public Class<VehicleArchivesDetailsView> createView() {
        return VehicleArchivesDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        // The title is read straight from the intent with no fallback, so a launch without
        // "car_vin" yields a null title.
        return getIntent().getStringExtra("car_vin");
    }

    @Override
    public Drawable getWindowBackground() {
        return ResourcesUtils.getDrawable(R.drawable.shape_vehicle_main_bg_1);
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        if (mBaseIovToolbar != null) {
            mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            // The VIN is read from this activity's intent at tap time and sent under the same
            // "car_vin" key the status query screen is opened with.
            mBaseIovToolbar.setMenu("车辆状态", view -> RouterUtils.navigation("/insider/insider_vehicle_status_query", "car_vin", getIntent().getStringExtra("car_vin")));
        }
    }
}
