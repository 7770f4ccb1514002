package com.dortatra.android.wui.widget.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Fired from WUIBaseDialog.onShow, where contentView is that dialog's mRootView.
 */
public interface WUIDialogShowListener {
    /**
     * 当 Dialog 展示的时候回调该方法
     * @param dialog 根 Dialog
     * @param contentView 根 Dialog 的内容区域
     */
    void onDialogShow(Dialog dialog, View contentView);
}
