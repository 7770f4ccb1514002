/*
 * Binds the repayment count TextView and the list RecyclerView into a RentOrderRepaymentView by
 * id, and clears both on unbind, which may be called only once.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

/**
 * 租赁订单：还款记录
 */
public class RentOrderRepaymentView_ViewBinding implements Unbinder
{
    public RentOrderRepaymentView target;

    @UiThread
    public RentOrderRepaymentView_ViewBinding(RentOrderRepaymentView target, View source)
    {
        this.target = target;

        // Throws, naming the quoted field, if the id is missing from the source or belongs to
        // another view type.
        target.tvOrderRepaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_count, "field 'tvOrderRepaymentCount'", TextView.class);
        target.rvOrderRepaymentList = Utils.findRequiredViewAsType(source, R.id.rv_order_repayment_list, "field 'rvOrderRepaymentList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RentOrderRepaymentView target = this.target;
        if (target == null)
        {
            // A repeated unbind fails here, since target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvOrderRepaymentCount = null;
        target.rvOrderRepaymentList = null;
    }
}
