/*
 * Binds the four view fields of a VehicleFaultDetailsView to their views in the given layout by
 * id, failing at once if any is missing or has the wrong type. unbind nulls those fields and drops
 * the target, and a repeated unbind throws IllegalStateException.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class VehicleFaultDetailsView_ViewBinding implements Unbinder {
    public VehicleFaultDetailsView target;

    @UiThread
    public VehicleFaultDetailsView_ViewBinding(VehicleFaultDetailsView target, View source) {
        this.target = target;

        target.tvCodeValue = Utils.findRequiredViewAsType(source, R.id.tv_code_value, "field 'tvCodeValue'", TextView.class);
        target.tvReasonValue = Utils.findRequiredViewAsType(source, R.id.tv_reason_value, "field 'tvReasonValue'", TextView.class);
        target.tvProcessValue = Utils.findRequiredViewAsType(source, R.id.tv_process_value, "field 'tvProcessValue'", TextView.class);
        target.rvPhenomenon = Utils.findRequiredViewAsType(source, R.id.rv_phenomenon, "field 'rvPhenomenon'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleFaultDetailsView target = this.target;
        // Guards against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCodeValue = null;
        target.tvReasonValue = null;
        target.tvProcessValue = null;
        target.rvPhenomenon = null;
    }
}
