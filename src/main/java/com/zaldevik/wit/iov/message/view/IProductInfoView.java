/*
 * Declares one callback that passes a single ProductInfoBean with product details to its
 * implementer.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.ProductInfoBean;

public interface IProductInfoView {
    void setProductInfo(ProductInfoBean info);
}
