/*
 * Receives the product list, or a request error identified by a string code.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.ProductItemBean;

import java.util.List;

public interface IProductMainView {
    void setProductList(List<ProductItemBean> productList);

    void onRequestError(String code);
}
