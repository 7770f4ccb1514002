/*
 * Shows a product's parameter configuration at "/message/product_parameter" with the title "参数配置",
 * ProductParameterView as its content and a white window background built from the app_all_white
 * colour resource.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ProductParameterView;

@Route(path = "/message/product_parameter")
public class ProductParameterActivity extends WitBaseActivity<ProductParameterView> {
    @Override
    public Class<ProductParameterView> createView() {
        return ProductParameterView.class;
    }

    @Override
    public String getActivityTitle() {
        return "参数配置";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

}
