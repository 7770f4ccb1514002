/*
 * Delivers message detail entries as a list, or a network error text when loading fails.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.MessageDetailBean;

import java.util.List;

public interface MessageDetailView {
    void setDatas(List<MessageDetailBean> messageDetailBeans);

    void onNetError(String err);
}
