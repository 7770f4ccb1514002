/*
 * Binds the refresh layout, the list, the two date fields and the search field of a
 * VehicleTravelledListView to views in its layout, and clears them again on unbind. Lookups happen
 * once, in the constructor, and a second unbind throws.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class VehicleTravelledListView_ViewBinding implements Unbinder {
    public VehicleTravelledListView target;

    @UiThread
    public VehicleTravelledListView_ViewBinding(VehicleTravelledListView target, View source) {
        this.target = target;

        // Any missing id or wrong view class makes construction throw, naming the quoted field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvTravelledList = Utils.findRequiredViewAsType(source, R.id.rv_travelled_list, "field 'rvTravelledList'", RecyclerView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleTravelledListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields turns any later unbind into an
        // IllegalStateException.
        this.target = null;

        target.refreshLayout = null;
        target.rvTravelledList = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvSearch = null;
    }
}
