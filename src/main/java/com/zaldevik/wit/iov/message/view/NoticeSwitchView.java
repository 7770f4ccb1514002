/*
 * Receives the notice setting list that switch states are drawn from. It also reports whether a
 * single switch update succeeded or failed.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.NoticeSetBean;

import java.util.List;

public interface NoticeSwitchView {
    void updateSwitchButtonStatus(List<NoticeSetBean> list);

    /**
     * Success and failure carry the same checked and setType pair, which tells the implementer
     * which switch and state the result refers to.
     */
    void updateSwitchButtonStatusSuccess(boolean checked, int setType);

    void updateSwitchButtonStatusFail(boolean checked, int setType);
}
