/*
 * Shows a small popup with a time text and an open or closed door label, placed above a given
 * anchor view. The constructor inflates the layout once and keeps both text views. show refills
 * them, measures the content so it can be centred on a horizontal position, clamps it inside the
 * anchor's width and lifts it above the anchor. dismiss acts only while the popup is showing, so
 * repeated calls are harmless.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;

/** 车门开关状态提示气泡，显示时间和开门/关门状态。 */
public class DoorContactTooltipPopup {

    private final PopupWindow popupWindow;
    private final TextView tvTime;
    private final TextView tvStatus;

    public DoorContactTooltipPopup(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_door_contact_tooltip, null);
        tvTime = contentView.findViewById(R.id.tv_door_tooltip_time);
        tvStatus = contentView.findViewById(R.id.tv_door_tooltip_status);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        // Outside-touch dismissal works together with the non-null background drawable set on the
        // next line.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ResourcesUtils.getColor(R.color.white)));
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void show(View anchor, String time, boolean isOpen, float anchorXInRecyclerView) {
        if (popupWindow == null || anchor == null) {
            return;
        }
        // A null time shows as empty text rather than the string "null".
        tvTime.setText(time != null ? time : "");
        tvStatus.setText(isOpen ? "开门" : "关门");

        // Closing first lets each call place the popup again at the new position, instead of
        // leaving a window that is already showing where it was.
        popupWindow.dismiss();
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = popupWindow.getContentView();
        // Measured unconstrained so contentW is the natural width of the freshly set texts, before
        // the window lays anything out.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentW = contentView.getMeasuredWidth();

        int anchorW = anchor.getWidth();
        // Centres the popup on the given X, e.g. anchorX 300 and content width 120 give x = 240.
        int x = (int) (anchorXInRecyclerView - contentW / 2f);
        // Clamps x into [0, anchorW - contentW], e.g. anchor 1000 and content 120 turn 900 into
        // 880 and -30 into 0; content wider than the anchor ends pinned at 0.
        x = Math.max(0, Math.min(anchorW - contentW, x));

        float density = anchor.getContext().getResources().getDisplayMetrics().density;
        // showAsDropDown starts below the anchor's bottom, so moving up by its height plus 50dp
        // puts the popup top 50dp above the anchor top, e.g. height 200 and density 2 give -300.
        int yOffset = -(int) (anchor.getHeight() + 50 * density);
        popupWindow.showAsDropDown(anchor, x, yOffset);
    }
}
