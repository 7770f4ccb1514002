package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.AuthorizedVehicleDetailView;

/**
 * White window background and route path follow the same pattern as the other manager detail
 * screens.
 */
@Route(path = "/manager/authorized_vehicle_detail")
public class AuthorizedVehicleDetailActivity extends WitBaseActivity<AuthorizedVehicleDetailView> {

    @Override
    public Class<AuthorizedVehicleDetailView> createView() {
        return AuthorizedVehicleDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "被授权车辆详情";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
