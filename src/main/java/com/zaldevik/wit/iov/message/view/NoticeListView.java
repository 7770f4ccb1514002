/*
 * Receives the results of loading a notice list and of updating read status for one notice or for
 * all. Each of these three operations has its own success and error callback, and every error
 * arrives as a Throwable.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.NoticeListResponse;

public interface NoticeListView {
    void showMessageList(NoticeListResponse response);
    void onGetMessageListError(Throwable error);
    void onUpdateReadStatusSuccess();
    void onUpdateReadStatusError(Throwable error);
    void onUpdateAllReadStatusSuccess();
    void onUpdateAllReadStatusError(Throwable error);
}
