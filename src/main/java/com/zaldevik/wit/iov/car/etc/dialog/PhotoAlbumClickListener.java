/*
 * Click handler for the photo dialog's album button: it calls onPhotoAlbum on the dialog's action
 * listener if one is set, then dismisses the dialog either way.
 */
package com.zaldevik.wit.iov.car.etc.dialog;

import android.view.View;

/**
 * 照片
 */
public class PhotoAlbumClickListener implements View.OnClickListener {

    private final SelectPhotoDialog dialog;

    public PhotoAlbumClickListener(SelectPhotoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.mDialogActionListener != null) {
            dialog.mDialogActionListener.onPhotoAlbum();
        }
        dialog.dismiss();
    }
}
