/*
 * Binds InspectionView's scan-line image, tip label and progress bar to views in the source view,
 * and throws if an id is missing or a view has the wrong type. unbind throws on a second call,
 * then clears the target reference and the three fields.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class InspectionView_ViewBinding implements Unbinder {
    public InspectionView target;


    @UiThread
    public InspectionView_ViewBinding(InspectionView target, View source) {
        this.target = target;

        target.mTvImgLine = Utils.findRequiredViewAsType(source, R.id.iv_inspection_car_line, "field 'mTvImgLine'", ImageView.class);
        target.mTvCarTip = Utils.findRequiredViewAsType(source, R.id.tv_inspection_car_tip, "field 'mTvCarTip'", TextView.class);
        target.mPbInspection = Utils.findRequiredViewAsType(source, R.id.pb_inspection_progress, "field 'mPbInspection'", ProgressBar.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        InspectionView target = this.target;
        // A null target means the binding was already cleared, so repeated unbind calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any InspectionView code that reaches a view after unbind will hit a
        // null reference.
        target.mTvImgLine = null;
        target.mTvCarTip = null;
        target.mPbInspection = null;
    }
}
