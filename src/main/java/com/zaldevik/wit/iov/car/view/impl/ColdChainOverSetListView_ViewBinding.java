/*
 * Binds ColdChainOverSetListView's three view fields to views found by id under the given root,
 * and clears them again in unbind.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class ColdChainOverSetListView_ViewBinding implements Unbinder {

    public ColdChainOverSetListView target;

    @UiThread
    public ColdChainOverSetListView_ViewBinding(ColdChainOverSetListView target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is of another type; the quoted label
        // names the field in that error.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
        target.rvSetList = Utils.findRequiredViewAsType(source, R.id.rv_set_list, "field 'rvSetList'", RecyclerView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColdChainOverSetListView target = this.target;
        // unbind may run only once; a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Resetting each field stops the host object from keeping references to the views after
        // unbinding.
        target.mRefreshView = null;
        target.rvSetList = null;
        target.tvNew = null;
    }
}
