/*
 * Receives the chosen date-time and the tapped confirm view on confirm.
 */
package com.tencent.cloud.uikit.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
