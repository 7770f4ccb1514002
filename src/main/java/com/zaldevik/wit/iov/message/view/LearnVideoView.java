/*
 * Receives the list of learning videos, or a request error identified by a string code.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.LearnVideoBean;

import java.util.List;

public interface LearnVideoView {
    void setVideoList(List<LearnVideoBean> videoList);

    void onRequestError(String code);
}
