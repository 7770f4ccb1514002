/*
 * Callbacks for order returns: the list on success, plus separate signals for when returns are
 * unavailable and when loading fails.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.MallOrderReturnListBean;

import java.util.List;

public interface ReturnsView {
    void onReturnsUnavailable();

    void showReturns(List<MallOrderReturnListBean> returnsList);

    void onLoadReturnsFailed();
}
