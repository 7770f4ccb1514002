/*
 * Click handler for the photo dialog's camera button: it calls onTakePhoto on the dialog's action
 * listener if one is set, then dismisses the dialog even when none is set.
 */
package com.zaldevik.wit.iov.car.etc.dialog;

import android.view.View;

/**
 * 拍照
 */
public class TakePhotoClickListener implements View.OnClickListener {

    private final SelectPhotoDialog dialog;

    public TakePhotoClickListener(SelectPhotoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.mDialogActionListener != null) {
            dialog.mDialogActionListener.onTakePhoto();
        }
        dialog.dismiss();
    }
}
