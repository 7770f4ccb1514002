/*
 * Photo viewer dialog. The constructor inflates the photo layout, sizes the image to 80% of the
 * screen in each direction, wires the back button to dismiss, and creates the dialog through
 * DialogUtils. setPhotoBean then binds an image and shows that dialog, so it must run after
 * construction, once for each photo to display.
 */
package com.zaldevik.wit.iov.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;

public class ShowPhotoViewDialog {

    private final ImageView ivPhoto;
    private Dialog dialog;

    public ShowPhotoViewDialog(@NonNull Activity activity, ViewGroup parent) {
        // With a non-null parent, inflate attaches the layout to it and returns the parent, so the
        // lookups below search the parent's tree.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_photo_view, parent);
        ivPhoto = view.findViewById(R.id.iv_photo);
        ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
        // Example: a 1080 by 2340 screen gives an 864 by 1872 image area.
        layoutParams.width = (int) (0.8 * (ScreenUtil.getScreenWidth(activity)));
        layoutParams.height = (int) (0.8 * (ScreenUtil.getScreenHeight(activity)));
        ivPhoto.setLayoutParams(layoutParams);

        ImageView ivClose = view.findViewById(R.id.iv_back);
        ivClose.setOnClickListener(v -> {
            // The field is read at click time, by which point the dialog created below has been
            // assigned.
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog = DialogUtils.showDialog(activity, view);
    }

    public void setPhotoBean(DmsPhotoBean photoBean) {
        if (photoBean == null) {
            return;
        }
        // The load URL wins over the Base64 value, and with neither the failure icon is shown. The
        // dialog opens in every case except a null bean.
        if (!TextUtils.isEmpty(photoBean.getLoadUrl())) {
            IovImageUtils.bindImageView(
                    ivPhoto.getContext(),
                    ivPhoto,
                    photoBean.getLoadUrl(),
                    R.mipmap.ic_icon_loading,
                    R.mipmap.ic_icon_load_fail
            );
        } else if (!TextUtils.isEmpty(photoBean.getBase64Url())) {
            IovImageUtils.bindImageView(
                    ivPhoto.getContext(),
                    ivPhoto,
                    photoBean.getBase64Url(),
                    R.mipmap.ic_icon_loading,
                    R.mipmap.ic_icon_load_fail
            );
        } else {
            ivPhoto.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.ic_icon_load_fail));
        }

        dialog.show();
    }
}
