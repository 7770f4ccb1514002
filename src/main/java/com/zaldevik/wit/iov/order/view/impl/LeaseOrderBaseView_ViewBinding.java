/*
 * Assigns every order text view field of a LeaseOrderBaseView from the inflated source view by id,
 * and clears those fields on unbind. A maintainer who adds a field to LeaseOrderBaseView needs a
 * matching lookup and reset here.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.order.R;

public class LeaseOrderBaseView_ViewBinding implements Unbinder {
    public LeaseOrderBaseView target;

    @UiThread
    public LeaseOrderBaseView_ViewBinding(LeaseOrderBaseView target, View source) {
        this.target = target;

        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        // The field name and the id differ here, with tvOrderStatus bound to tv_order_state. The
        // same holds for tvOrderProduct and tv_order_products below. Renaming either side needs
        // care.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStore = Utils.findRequiredViewAsType(source, R.id.tv_order_store, "field 'tvOrderStore'", TextView.class);
        target.tvOrderProduct = Utils.findRequiredViewAsType(source, R.id.tv_order_products, "field 'tvOrderProduct'", TextView.class);
        target.tvOrderPackage = Utils.findRequiredViewAsType(source, R.id.tv_order_package, "field 'tvOrderPackage'", TextView.class);
        target.tvOrderPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_order_package_price, "field 'tvOrderPackagePrice'", TextView.class);
        target.tvOrderCycle = Utils.findRequiredViewAsType(source, R.id.tv_order_cycle, "field 'tvOrderCycle'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tvOrderStartTime'", TextView.class);
        target.tvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tvOrderEndTime'", TextView.class);
        target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
        target.tvOrderActual = Utils.findRequiredViewAsType(source, R.id.tv_order_actual, "field 'tvOrderActual'", TextView.class);
        target.tvOrderDeposit = Utils.findRequiredViewAsType(source, R.id.tv_order_deposit, "field 'tvOrderDeposit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaseOrderBaseView target = this.target;
        // A binding can be unbound only once. Calling unbind again finds the target already null
        // and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the binding no longer refers to the view. Each field on
        // the view is then set to null in the order the lookups were made.
        this.target = null;

        target.tvOrderNumber = null;
        target.tvOrderName = null;
        target.tvOrderTime = null;
        target.tvOrderStatus = null;
        target.tvOrderStore = null;
        target.tvOrderProduct = null;
        target.tvOrderPackage = null;
        target.tvOrderPackagePrice = null;
        target.tvOrderCycle = null;
        target.tvOrderCount = null;
        target.tvOrderStartTime = null;
        target.tvOrderEndTime = null;
        target.tvOrderDiscount = null;
        target.tvOrderActual = null;
        target.tvOrderDeposit = null;
    }
}
