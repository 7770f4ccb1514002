/*
 * Delivers a ProductItemBean list on success, or an error message when the request fails.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.ProductItemBean;

import java.util.List;

public interface IProductListView {
    void setProductList(List<ProductItemBean> list);

    void onRequestError(String errorMsg);
}
