/*
 * Shows the product display page at "/message/product_main" with the title "产品展示", ProductMainView
 * as its content and a white window background built from the app_all_white colour resource.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ProductMainView;

@Route(path = "/message/product_main")
public class ProductMainActivity extends WitBaseActivity<ProductMainView> {
    @Override
    public Class<ProductMainView> createView() {
        return ProductMainView.class;
    }

    @Override
    public String getActivityTitle() {
        return "产品展示";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
