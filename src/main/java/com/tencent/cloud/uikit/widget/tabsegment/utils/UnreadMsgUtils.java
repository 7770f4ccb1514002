package com.tencent.cloud.uikit.widget.tabsegment.utils;

import android.view.View;

import com.tencent.cloud.uikit.widget.tabsegment.widget.MsgView;

/** Shows an unread count on a {@link MsgView}: hidden at 0, "99+" above 99. */
public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        if (num <= 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
