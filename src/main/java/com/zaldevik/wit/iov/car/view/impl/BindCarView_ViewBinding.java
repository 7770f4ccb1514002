/*
 * Binds the header view of BindCarView by id and releases it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.widget.BindCarHeadView;

/**
 * <pre>
 *  车辆绑定.
 * </pre>
 */
public class BindCarView_ViewBinding implements Unbinder {

    public BindCarView target;

    @UiThread
    public BindCarView_ViewBinding(BindCarView target, View source) {
        this.target = target;

        // Fails at once if the layout has no view_bind_car_head or that view is not a
        // BindCarHeadView.
        target.mViewHead = Utils.findRequiredViewAsType(source, R.id.view_bind_car_head, "field 'mViewHead'", BindCarHeadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindCarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewHead = null;
    }
}
