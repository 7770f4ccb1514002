package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.ProductInfoBean;

/**
 * Only a success path; this view has no error callback.
 */
public interface ProductInfoView2 {
    void setProductInfo(ProductInfoBean info);
}
