/*
 * Looks up the four views that RejectProcessDetailsView uses in the inflated layout by id and
 * assigns them to its fields. unbind later sets the same fields to null and detaches the target,
 * and it may be called only once.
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

public class RejectProcessDetailsView_ViewBinding implements Unbinder {
    public RejectProcessDetailsView target;

    @UiThread
    public RejectProcessDetailsView_ViewBinding(RejectProcessDetailsView target, View source) {
        this.target = target;

        // The required lookup fails if the view is missing or has a different type, and the quoted
        // field name is used in that error.
        target.tvReasonValue = Utils.findRequiredViewAsType(source, R.id.tv_reason_value, "field 'tvReasonValue'", TextView.class);
        target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
        target.btnBuyout = Utils.findRequiredViewAsType(source, R.id.btn_buyout, "field 'btnBuyout'", TextView.class);
        target.btnNegotiate = Utils.findRequiredViewAsType(source, R.id.btn_negotiation, "field 'btnNegotiate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RejectProcessDetailsView target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references held by the target.
        target.tvReasonValue = null;
        target.rvPhotoList = null;
        target.btnBuyout = null;
        target.btnNegotiate = null;
    }
}
