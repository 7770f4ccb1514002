/*
 * Declares one callback that receives a list of NoticeNotReadBean unread counts to refresh.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;

import java.util.List;

public interface NotReadNumView {
    void updateNotReadNum(List<NoticeNotReadBean> notReadBeans);
}
