/*
 * Shows the product detail parent page through ProductMainView.
 */
package com.zaldevik.wit.iov.message.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.message.view.impl.ProductMainView;

/**
 * 产品详情父页面
 */
public class ProductMainFragment extends BaseIovFragment<ProductMainView> {

    @Override
    public Class<ProductMainView> createView() {
        return ProductMainView.class;
    }
}
