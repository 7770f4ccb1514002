/*
 * Declares the outlet favourites list at route /car/service_outlets_collect, titled "My
 * favourites" (我的收藏) and drawn with OutletsCollectView on a white window.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.OutletsCollectView;

/**
 * <p>Description  : OutletsCollectActivity.</p>
 */
@Route(path="/car/service_outlets_collect")
public class OutletsCollectActivity extends WitBaseActivity<OutletsCollectView> {

    @Override
    public Class<OutletsCollectView> createView() {
        return OutletsCollectView.class;
    }

    @Override
    public String getActivityTitle() {
        return "我的收藏";
    }

    @Override
    public Drawable getWindowBackground() {
        // Only the window color is customized; the toolbar keeps the base styling.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
