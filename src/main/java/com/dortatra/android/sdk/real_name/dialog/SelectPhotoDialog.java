package com.dortatra.android.sdk.real_name.dialog;

import android.app.Activity;

/**
 * The photo source panel (camera, album, cancel) of the real-name page: the app's panel, with
 * the listener under the names the photo picker uses.
 */
public class SelectPhotoDialog extends com.zaldevik.wit.iov.car.etc.dialog.SelectPhotoDialog {

    public interface OnSelectListener {
        void onSelectAlbum();

        void onSelectCamera();

        void onSelectCancel();
    }

    public SelectPhotoDialog(Activity activity, final OnSelectListener listener) {
        super(activity, new DialogActionListener() {
            @Override
            public void onTakePhoto() {
                listener.onSelectCamera();
            }

            @Override
            public void onPhotoAlbum() {
                listener.onSelectAlbum();
            }

            @Override
            public void onCancel() {
                listener.onSelectCancel();
            }
        });
    }
}
