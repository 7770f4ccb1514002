/*
 * Binds ProductBrightPointsView's fields: the constructor finds the highlight image and the
 * no-data image in the inflated source and assigns them to the target, failing at once if either
 * is missing or not an ImageView. unbind clears the stored target and then both fields, and throws
 * on a second call.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

/**
 * 产品亮点ViewBinding.
 */
public class ProductBrightPointsView_ViewBinding implements Unbinder {

    public ProductBrightPointsView target;

    /**
     * Runs on the UI thread with source as the root of the inflated layout.
     */
    @UiThread
    public ProductBrightPointsView_ViewBinding(ProductBrightPointsView target, View source) {
        this.target = target;

        target.ivBrightPoint = Utils.findRequiredViewAsType(source, R.id.iv_bright_point,
                "field 'ivBrightPoint'", ImageView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data,
                "field 'ivNoData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductBrightPointsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBrightPoint = null;
        target.ivNoData = null;
    }
}
