/*
 * Binds the main rent order page's views into a RentOrderMainView: the tab strip, the ViewPager2,
 * the screen icon and five counter TextViews, each found by id in the source view. unbind clears
 * the target reference and then each of these fields, and it throws if called again.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.manager.R;

/**
 * 说明：  租赁订单主页-ViewBinding
 */
public class RentOrderMainView_ViewBinding implements Unbinder
{
    /**
     * Non-null only from construction until unbind.
     */
    public RentOrderMainView target;

    @UiThread
    public RentOrderMainView_ViewBinding(RentOrderMainView target, View source)
    {
        this.target = target;

        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabTitle'", CommonTabLayout.class);
        // Must match the ViewPager2 type the view declares, or the lookup fails with an exception
        // naming the field.
        target.vpMainPage = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpMainPage'", ViewPager2.class);

        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);

        // Counters and ids are paired one to one; changing either side means changing the matching
        // BindView id in RentOrderMainView as well.
        target.tvPendingOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_rental_vehicles, "field 'tvPendingOrderCount'", TextView.class);
        target.tvToBeSignedCount = Utils.findRequiredViewAsType(source, R.id.tv_total_rent, "field 'tvToBeSignedCount'", TextView.class);
        target.tvInRentOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_rental_yesterday, "field 'tvInRentOrderCount'", TextView.class);
        target.tvInRentCarCount = Utils.findRequiredViewAsType(source, R.id.tv_revenue_yesterday, "field 'tvInRentCarCount'", TextView.class);
        target.tvPendingSurrenderCount = Utils.findRequiredViewAsType(source, R.id.tv_rental_month, "field 'tvPendingSurrenderCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RentOrderMainView target = this.target;
        if (target == null)
        {
            // A second unbind ends here, because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the bound views be released while the target object lives on.
        target.tabTitle = null;
        target.vpMainPage = null;

        target.ivScreen = null;

        target.tvPendingOrderCount = null;
        target.tvToBeSignedCount = null;
        target.tvInRentOrderCount = null;
        target.tvInRentCarCount = null;
        target.tvPendingSurrenderCount = null;
    }
}
