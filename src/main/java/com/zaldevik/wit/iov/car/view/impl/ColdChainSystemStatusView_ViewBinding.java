/*
 * Binds ColdChainSystemStatusView's refresh layout and status list to views found by id under the
 * given root, and clears both in unbind.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class ColdChainSystemStatusView_ViewBinding implements Unbinder {

    public ColdChainSystemStatusView target;

    @UiThread
    public ColdChainSystemStatusView_ViewBinding(ColdChainSystemStatusView target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not of the requested class; the quoted label
        // names the field in that error.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
        target.rvSystemStatus = Utils.findRequiredViewAsType(source, R.id.rv_system_status, "field 'rvSystemStatus'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColdChainSystemStatusView target = this.target;
        // Only one unbind is allowed; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRefreshView = null;
        target.rvSystemStatus = null;
    }
}
