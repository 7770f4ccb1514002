/*
 * The driving track screen, routed at /car/driving_details. It hosts DrivingDetailsView on a white
 * background. It also passes the saved instance state on to the view's map during creation.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.DrivingDetailsView;

/**
 * 行车轨迹页
 */
@Route(path = "/car/driving_details")
public class DrivingDetailsActivity extends WitBaseActivity<DrivingDetailsView> {

    @Override
    public Class<DrivingDetailsView> createView() {
        return DrivingDetailsView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public String getActivityTitle() {
        return "行车轨迹";
    }

    /**
     * The view is read only after super.onCreate has run, and only when it is not null. The cast
     * holds because createView names DrivingDetailsView as the view class. onMapCreate gets the
     * same saved state bundle as the activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseIovView baseIovView = mBaseIovView;
        if(baseIovView!=null){
            ((DrivingDetailsView)baseIovView).onMapCreate(savedInstanceState);
        }
    }

}
