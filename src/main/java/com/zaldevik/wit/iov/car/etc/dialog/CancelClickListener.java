/*
 * Click handler for the photo dialog's cancel button: it calls onCancel on the dialog's action
 * listener when one is set, then dismisses the dialog either way.
 */
package com.zaldevik.wit.iov.car.etc.dialog;

import android.view.View;

/**
 * 取消
 */
public class CancelClickListener implements View.OnClickListener {

    private final SelectPhotoDialog dialog;

    public CancelClickListener(SelectPhotoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.mDialogActionListener != null) {
            dialog.mDialogActionListener.onCancel();
        }
        dialog.dismiss();
    }
}
