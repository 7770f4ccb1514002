/*
 * Callbacks for tab clicks, reporting the new selection or a reselect.
 */
package com.tencent.cloud.uikit.widget.tabsegment.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
