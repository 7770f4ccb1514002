/*
 * Shows recommended hot products at "/message/product_hot" with the title "爆款推荐", ProductHotView
 * as its content and a white window background from app_all_white.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ProductHotView;

@Route(path = "/message/product_hot")
public class ProductHotActivity extends WitBaseActivity<ProductHotView> {
    @Override
    public Class<ProductHotView> createView() {
        return ProductHotView.class;
    }

    @Override
    public String getActivityTitle() {
        return "爆款推荐";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
