/*
 * Delivers a DiscoverItemBean news list on success, or an error message when the request fails.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;

import java.util.List;

public interface NewsListCallback {
    void setNewsList(List<DiscoverItemBean> list);

    void onRequestError(String errorMsg);
}
