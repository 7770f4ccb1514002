/*
 * Delivers a DiscoverServiceItemBean service list on success, or an error message when the request
 * fails.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.DiscoverServiceItemBean;

import java.util.List;

public interface ServiceListView {
    void setServiceList(List<DiscoverServiceItemBean> list);

    void onRequestError(String errorMsg);
}
