/*
 * Reports the item index a wheel settled on.
 */
package com.tencent.cloud.uikit.widget.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
