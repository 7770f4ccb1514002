/*
 * Wires the views of the rent order detail layout into a RentOrderDetailView and later releases
 * them. The constructor looks up each view by id inside the given source view and stores it in the
 * matching target field. unbind drops the target reference first and then clears every field the
 * constructor set. The two must run in that order, once each.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.manager.R;

/**
 * 说明：  租赁订单详情-ViewBinding
 */
public class RentOrderDetailView_ViewBinding implements Unbinder
{
    /**
     * Non-null only between construction and unbind; unbind sets it to null, and that is how a
     * second unbind is detected.
     */
    public RentOrderDetailView target;

    @UiThread
    public RentOrderDetailView_ViewBinding(RentOrderDetailView target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from the source or the view has another type, so the layout must contain every
        // id used here.
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabTitle'", CommonTabLayout.class);
        target.vpMainPage = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpMainPage'", ViewPager.class);

        target.tvOrderPlate = Utils.findRequiredViewAsType(source, R.id.tv_order_plate, "field 'tvOrderPlate'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);

        target.ivOrderProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_product_icon, "field 'ivOrderProductIcon'", ImageView.class);
        target.tvOrderProductName = Utils.findRequiredViewAsType(source, R.id.tv_order_product_name, "field 'tvOrderProductName'", TextView.class);
        target.tvOrderCustomer = Utils.findRequiredViewAsType(source, R.id.tv_order_customer, "field 'tvOrderCustomer'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderPriceType = Utils.findRequiredViewAsType(source, R.id.tv_order_price_type, "field 'tvOrderPriceType'", TextView.class);
        target.tvOrderPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_order_price_unit, "field 'tvOrderPriceUnit'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind()
    {
        RentOrderDetailView target = this.target;
        if (target == null)
        {
            // A second unbind lands here, because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field lets the found views be released even while the target object itself
        // lives on.
        target.tabTitle = null;
        target.vpMainPage = null;

        target.tvOrderPlate = null;
        target.tvOrderState = null;
        target.tvOrderTime = null;

        target.ivOrderProductIcon = null;
        target.tvOrderProductName = null;
        target.tvOrderCustomer = null;
        target.tvOrderPrice = null;
        target.tvOrderPriceType = null;
        target.tvOrderPriceUnit = null;
    }
}
