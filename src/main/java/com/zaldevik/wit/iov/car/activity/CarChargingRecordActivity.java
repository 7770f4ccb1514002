/*
 * Screen routed at /car/car_charging_record that renders CarChargingRecordView under the title
 * 充电记录 on a white background. When a toolbar exists, it recolors the toolbar and adds a calendar
 * icon. The icon asks the view to show its time-selection popup, so the view created from
 * createView handles the date choice.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.CarChargingRecordView;

@Route(path = "/car/car_charging_record")
public class CarChargingRecordActivity extends WitBaseActivity<CarChargingRecordView> {
    @Override
    public Class<CarChargingRecordView> createView() {
        return CarChargingRecordView.class;
    }

    @Override
    public String getActivityTitle() {
        return "充电记录";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (toolbar != null) {
            // Uses the same app_text_hint_333 toolbar color as CarHealthActivity and
            // ChargingManageActivity.
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            // Click handling is guarded against repeated taps by SingleClickAspect
            toolbar.setMenuIcon(R.drawable.ic_icon_com_calender, v -> {
                // mBaseIovView is the base class's view instance, typed by the generic parameter
                // as CarChargingRecordView, which is why showTimeSelectedPopup can be called on it
                // directly.
                mBaseIovView.showTimeSelectedPopup();
            });
        }
    }
}
