/*
 * Delivers the "search other" results as a HomeSearchOtherBean list, or an error message when the
 * request fails.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.HomeSearchOtherBean;

import java.util.List;

public interface HomeSearchOtherView {
    void setSearchOtherList(List<HomeSearchOtherBean> list);

    void onRequestError(String errorMsg);
}
