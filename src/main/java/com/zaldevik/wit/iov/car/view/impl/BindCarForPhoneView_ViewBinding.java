/*
 * Connects the fields of BindCarForPhoneView to the views of its layout and clears them again. The
 * constructor looks up each view by id and casts it to the type of its field. unbind nulls the
 * same six fields. Both methods are meant for the UI thread.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.car.R;

public class BindCarForPhoneView_ViewBinding implements Unbinder {

    /**
     * The bound view; unbind sets it to null, which marks the binding as cleared.
     */
    public BindCarForPhoneView target;

    @UiThread
    public BindCarForPhoneView_ViewBinding(BindCarForPhoneView target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the inflated layout or the view has
        // another type; the quoted text names the field in that error.
        target.mRvCanBind = Utils.findRequiredViewAsType(source, R.id.rv_can_bind_car_list, "field 'mRvCanBind'", RecyclerView.class);
        target.mTvCanBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_can_bind_car_title, "field 'mTvCanBindTitle'", TextView.class);
        target.mRvUnCanBind = Utils.findRequiredViewAsType(source, R.id.rv_can_unbind_car_list, "field 'mRvUnCanBind'", RecyclerView.class);
        target.mTvCanUnBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_can_unbind_car_title, "field 'mTvCanUnBindTitle'", TextView.class);
        target.mTvCanUnBindTip = Utils.findRequiredViewAsType(source, R.id.tv_can_unbind_car_tip, "field 'mTvCanUnBindTip'", TextView.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_bind_car_for_phone, "field 'mBtnSubmit'", IovButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindCarForPhoneView target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCanBind = null;
        target.mTvCanBindTitle = null;
        target.mRvUnCanBind = null;
        target.mTvCanUnBindTitle = null;
        target.mTvCanUnBindTip = null;
        target.mBtnSubmit = null;
    }
}
