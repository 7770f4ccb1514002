/*
 * Declares the OTA upgrade list screen at route /car/car_ota_list, drawn with OtaListView on a
 * white window under a dark-tinted toolbar.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.OtaListView;

/**
 * <p>Description  : OtaListActivity.</p>
 */
@Route(path="/car/car_ota_list")
public class OtaListActivity extends WitBaseActivity<OtaListView> {

    @Override
    public Class<OtaListView> createView() {
        // The view type returned here matches the generic argument given to WitBaseActivity.
        return OtaListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "OTA升级";
    }

    @Override
    public Drawable getWindowBackground() {
        // Each call builds a new ColorDrawable from the app_all_white color resource.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        // The base setup runs before the tint is applied; a null toolbar keeps the base styling
        // with no tint.
        super.initTitle(toolbar);
        if (toolbar != null) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
