package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.LeaseSelectProductView;

/**
 * Registers the lease product selection screen at /car/lease_select_product. WitBaseActivity
 * builds its content from LeaseSelectProductView.
 */
@Route(path = "/car/lease_select_product")
public class LeaseSelectProductActivity extends WitBaseActivity<LeaseSelectProductView> {

    @Override
    public Class<LeaseSelectProductView> createView() {
        return LeaseSelectProductView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        // Builds a new solid drawable from the app's all-white color on each call.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public String getActivityTitle() {
        // The title is a fixed string, not read from resources.
        return "选择车型";
    }
}
