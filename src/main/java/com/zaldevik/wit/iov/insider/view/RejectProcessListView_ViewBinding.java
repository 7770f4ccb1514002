/*
 * Looks up the five views that RejectProcessListView uses in the inflated layout by id, including
 * the pull-refresh layout and the list, and assigns them to its fields. unbind later sets those
 * fields to null and detaches the target, so the view's null check on refreshLayout turns
 * refreshes into no-ops. unbind may be called only once.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class RejectProcessListView_ViewBinding implements Unbinder {
    public RejectProcessListView target;

    @UiThread
    public RejectProcessListView_ViewBinding(RejectProcessListView target, View source) {
        this.target = target;

        // The required lookup fails if the view is missing or has a different type, and the quoted
        // field name is used in that error.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvDeliveryConfirm = Utils.findRequiredViewAsType(source, R.id.rv_delivery_confirmation, "field 'rvDeliveryConfirm'", RecyclerView.class);
        target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearSearch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RejectProcessListView target = this.target;
        // A second unbind call fails here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        // Once this field is null, RejectProcessListView.onRefresh skips its work.
        target.refreshLayout = null;
        target.rvDeliveryConfirm = null;
        target.ivClearSearch = null;
    }
}
