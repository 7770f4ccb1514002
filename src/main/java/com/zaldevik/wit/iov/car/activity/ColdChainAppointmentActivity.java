/*
 * Screen routed at /car/cold_chain_appointment that renders ColdChainAppointmentView under the
 * title 预约开冷机. Its window background is built from the app_all_white color. Toolbar setup and all
 * other hooks are left to WitBaseActivity.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.ColdChainAppointmentView;

@Route(path = "/car/cold_chain_appointment")
public class ColdChainAppointmentActivity extends WitBaseActivity<ColdChainAppointmentView> {
    @Override
    public Class<ColdChainAppointmentView> createView() {
        return ColdChainAppointmentView.class;
    }

    @Override
    public String getActivityTitle() {
        return "预约开冷机";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
