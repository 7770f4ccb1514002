/*
 * Binds ProductAppreciationView's seven annotated fields: the constructor looks up each view id
 * inside the inflated source view and assigns the result into the target's field, and unbind nulls
 * them all again. Each lookup is required, so a missing id or a view of the wrong type fails
 * during construction rather than later. unbind clears the stored target first, so a second call
 * throws.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

/**
 * 产品精彩欣赏ViewBinding.
 */
public class ProductAppreciationView_ViewBinding implements Unbinder {

    public ProductAppreciationView target;

    /**
     * Runs on the UI thread; source is the root of the inflated layout.
     */
    @UiThread
    public ProductAppreciationView_ViewBinding(ProductAppreciationView target, View source) {
        this.target = target;

        // The two title views are bound as plain View, while the rest are cast to their declared
        // widget types.
        target.clPhotoTitle = Utils.findRequiredView(source, R.id.cl_photo_title, "field 'clPhotoTitle'");
        target.llPhotoBg = Utils.findRequiredViewAsType(source, R.id.ll_photo_bg,
                "field 'llPhotoBg'", LinearLayout.class);
        target.tvPhotoMore = Utils.findRequiredViewAsType(source, R.id.tv_photo_more,
                "field 'tvPhotoMore'", TextView.class);
        target.clVideoTitle = Utils.findRequiredView(source, R.id.cl_video_title, "field 'clVideoTitle'");
        target.llVideoBg = Utils.findRequiredViewAsType(source, R.id.ll_video_bg,
                "field 'llVideoBg'", LinearLayout.class);
        target.tvVideoMore = Utils.findRequiredViewAsType(source, R.id.tv_video_more,
                "field 'tvVideoMore'", TextView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data,
                "field 'ivNoData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductAppreciationView target = this.target;
        if (target == null) {
            // Guards against unbinding twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binder drops its reference to the view and any later
        // unbind hits the guard above.
        this.target = null;

        target.clPhotoTitle = null;
        target.llPhotoBg = null;
        target.tvPhotoMore = null;
        target.clVideoTitle = null;
        target.llVideoBg = null;
        target.tvVideoMore = null;
        target.ivNoData = null;
    }
}
