/*
 * Binds seven child views of source onto a VehicleSearchView and routes clicks on the back icon to
 * its onClickBack through a debouncing listener. unbind nulls those seven fields, detaches that
 * listener and drops the target; calling it a second time throws IllegalStateException.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class VehicleSearchView_ViewBinding implements Unbinder {
    public VehicleSearchView target;

    /**
     * Held only so unbind can detach the back-icon listener, since no target field keeps this
     * view.
     */
    public View viewActivityBack;

    @UiThread
    public VehicleSearchView_ViewBinding(final VehicleSearchView target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.treePrlPullRefresh = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh, "field 'treePrlPullRefresh'", PullRefreshLayout.class);
        target.treeRvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'treeRvVehicleList'", RecyclerView.class);
        target.treePbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'treePbLoading'", ProgressBar.class);
        target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
        // llBottom is taken as a plain View, without the class check used for its neighbours.
        target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // The quoted text names the handler rather than a field, because only the click is bound
        // for this view.
        view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'onClickBack'");
        viewActivityBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleSearchView target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.treePrlPullRefresh = null;
        target.treeRvVehicleList = null;
        target.treePbLoading = null;
        target.rvGroupList = null;
        target.llBottom = null;
        target.tvSearch = null;

        // The anonymous listener captures target, so detaching it lets the target be released even
        // if the icon view outlives it.
        viewActivityBack.setOnClickListener(null);
        viewActivityBack = null;
    }
}
