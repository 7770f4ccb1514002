/*
 * A bottom sheet that offers camera, album and cancel choices. Each button has its own listener
 * class, which passes the choice to the shared DialogActionListener and then dismisses this
 * dialog.
 */
package com.zaldevik.wit.iov.car.etc.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaldevik.wit.iov.car.R;

/**
 * 照片选择面板
 */
public class SelectPhotoDialog extends BottomSheetDialog {

    /**
     * Public so the three button listeners can read it; it may be null, and then a button only
     * closes the sheet.
     */
    public DialogActionListener mDialogActionListener;

    /**
     * 构造函数
     *
     * @param context               上下文
     * @param dialogActionListener  照片选择面板点击事件监听
     */
    public SelectPhotoDialog(@NonNull Context context, DialogActionListener dialogActionListener) {
        super(context);
        mDialogActionListener = dialogActionListener;

        View view = getLayoutInflater().inflate(R.layout.layout_etc_select_photo_dialog, null);
        setContentView(view);

        // Back presses and taps outside cannot close the sheet, so the user can close it only
        // through one of the three buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView takePhoto = view.findViewById(R.id.btn_take_photo);
        TextView photoAlbum = view.findViewById(R.id.btn_photo_album);
        TextView cancel = view.findViewById(R.id.btn_cancel);

        takePhoto.setOnClickListener(new TakePhotoClickListener(this));
        photoAlbum.setOnClickListener(new PhotoAlbumClickListener(this));
        cancel.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * 照片选择面板点击事件监听
     */
    public interface DialogActionListener {

        /**
         * 拍照
         */
        void onTakePhoto();

        /**
         * 相册
         */
        void onPhotoAlbum();

        /**
         * 取消
         */
        void onCancel();
    }
}
