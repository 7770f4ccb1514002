/*
 * Shows vehicle model details at "/message/product_info" with the title "车型详情". Unlike its
 * siblings, its window background is the drawable resource shape_vehicle_main_bg_1, loaded through
 * ResourcesUtils, rather than a flat white colour.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ProductInfoView;

@Route(path = "/message/product_info")
public class ProductInfoActivity extends WitBaseActivity<ProductInfoView> {
    @Override
    public Class<ProductInfoView> createView() {
        return ProductInfoView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车型详情";
    }

    @Override
    public Drawable getWindowBackground() {
        return ResourcesUtils.getDrawable(R.drawable.shape_vehicle_main_bg_1);
    }
}
