/*
 * Binds ColdChainRemoteRecordView's seven view fields to views found by id under the given root,
 * and nulls them all in unbind.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class ColdChainRemoteRecordView_ViewBinding implements Unbinder {

    public ColdChainRemoteRecordView target;

    @UiThread
    public ColdChainRemoteRecordView_ViewBinding(ColdChainRemoteRecordView target, View source) {
        this.target = target;
        // Typed lookups throw if the id is missing or the view is not of the given class; the
        // quoted label names the field in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'ivBack'", ImageView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
        target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
        // The title bar and both arrow views are bound as plain View, so only their presence is
        // checked. They serve only as the popup anchor and as click targets.
        target.clTitleBg = Utils.findRequiredView(source, R.id.cl_title, "field 'clTitleBg'");
        target.tvTripDate = Utils.findRequiredViewAsType(source, R.id.tv_trip_date_title, "field 'tvTripDate'", TextView.class);
        target.tvTripDateLeft = Utils.findRequiredView(source, R.id.tv_trip_date_left, "field 'tvTripDateLeft'");
        target.tvTripDateRight = Utils.findRequiredView(source, R.id.tv_trip_date_right, "field 'tvTripDateRight'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ColdChainRemoteRecordView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field is reset so the screen object no longer holds its views after unbinding.
        target.ivBack = null;
        target.mRefreshView = null;
        target.rvRecordList = null;
        target.clTitleBg = null;
        target.tvTripDate = null;
        target.tvTripDateLeft = null;
        target.tvTripDateRight = null;
    }
}
