package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.ProductItemBean;

import java.util.List;

/**
 * Same methods as IProductListView, but the two types are unrelated; implement both where both are
 * needed.
 */
public interface ProductListCallback {
    void setProductList(List<ProductItemBean> list);

    void onRequestError(String errorMsg);
}
