/*
 * Passes a ProductInfoBean to ProductAppreciationView, or parks it in the arguments under
 * product_info when no view exists yet.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.bean.message.ProductInfoBean;
import com.zaldevik.wit.iov.message.view.impl.ProductAppreciationView;

/**
 * 产品详情--美图欣赏-页面
 */
public class ProductAppreciationFragment extends BaseIovFragment<ProductAppreciationView> {

    @Override
    public Class<ProductAppreciationView> createView() {
        return ProductAppreciationView.class;
    }

    public void setProductInfoBean(ProductInfoBean productInfoBean) {//给childView设置属性
        // productInfoBean must not be null, since getEbook is called here before any other check.
        LogUtils.d("productInfo.getEbook():"+productInfoBean.getEbook());
        if (mBaseIovView != null){
            mBaseIovView.setProductInfoBean(productInfoBean);
        }else {
            // putSerializable here requires ProductInfoBean to be Serializable, and the new Bundle
            // replaces any earlier arguments.
            Bundle args = new Bundle();
            args.putSerializable("product_info", productInfoBean);
            setArguments(args);
        }
    }
}
