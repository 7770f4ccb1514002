/*
 * Shows a dialog anchored to the bottom of the screen with three buttons: take photo, photo album
 * and cancel. Each constructor runs init, which builds the views and places the window. The
 * setters then work on the button fields that init filled in, so they are only usable after
 * construction. No button gets a handler of its own, so every click reaches only the listener
 * given to setClickListener.
 */
package com.tencent.cloud.uikit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatDialog;

import com.tencent.cloud.uikit.R;

public class BottomSheetDialog extends AppCompatDialog {
    private View inflate;
    private Button        mTakePhotoBtn;
    private Button        mPhotoAlbumBtn;
    private Button        mCancelBtn;
    
    public BottomSheetDialog(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
        init(context);
    }
    
    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }
    
    public BottomSheetDialog(Context context, boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }
    
    private void init(final Context context) {
        // Inflating with a null root means the layout's own root layout params are ignored, so the
        // window size set below decides the sheet's width.
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_dialog, null);
        mTakePhotoBtn = inflate.findViewById(R.id.btn_take_photo);
        mPhotoAlbumBtn = inflate.findViewById(R.id.btn_photo_album);
        mCancelBtn = inflate.findViewById(R.id.btn_cancel);
        setContentView(inflate);
        Window window = getWindow();
        // Without a window there is nothing to position, so the dialog keeps the placement its
        // theme gives it.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Writing the attributes back pushes the gravity and size changes to the window.
        window.setAttributes(window.getAttributes());
    }
    
    public void setBackgroundColorTintList(@ColorInt int color) {
        // The one colour becomes the tint of the panel background and of all three buttons alike.
        if (inflate != null) {
            inflate.setBackgroundTintList(ColorStateList.valueOf(color));
            mPhotoAlbumBtn.setBackgroundTintList(ColorStateList.valueOf(color));
            mTakePhotoBtn.setBackgroundTintList(ColorStateList.valueOf(color));
            mCancelBtn.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }
    
    /**
     * 设置 Button的显示与隐藏
     *
     * @param takePhotoVisible    拍摄
     * @param photoAlbumBtnVisible 相册
     */
    public void setBtnVisible(boolean takePhotoVisible, boolean photoAlbumBtnVisible) {
        // GONE is used rather than INVISIBLE, so a hidden button gives up its space and the sheet
        // gets shorter.
        mTakePhotoBtn.setVisibility(takePhotoVisible ? View.VISIBLE : View.GONE);
        mPhotoAlbumBtn.setVisibility(photoAlbumBtnVisible ? View.VISIBLE : View.GONE);
    }
    
    /**
     * One listener serves all three buttons, so it must tell them apart by view id and call
     * dismiss itself, for cancel as well.
     */
    public void setClickListener(View.OnClickListener listener) {
        mTakePhotoBtn.setOnClickListener(listener);
        mPhotoAlbumBtn.setOnClickListener(listener);
        mCancelBtn.setOnClickListener(listener);
    }
    
    public void setTextColor(@ColorInt int color) {
        mPhotoAlbumBtn.setTextColor(color);
        mTakePhotoBtn.setTextColor(color);
        mCancelBtn.setTextColor(color);
    }
}
