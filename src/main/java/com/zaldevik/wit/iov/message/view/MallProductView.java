/*
 * Declares one callback that hands the loaded MallProductBean list to its implementer for display.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.MallProductBean;

import java.util.List;

public interface MallProductView {
    void showProducts(List<MallProductBean> products);
}
