/*
 * Links a MineAppointmentView to its inflated layout. It looks up the list and the refresh layout
 * by id, checks their types, assigns them to the target's fields, and clears those fields again
 * when unbound.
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

public class MineAppointmentView_ViewBinding implements Unbinder {

    /**
     * Non-null while bound. unbind sets it to null so that a second unbind can be detected.
     */
    public MineAppointmentView target;

    @UiThread
    public MineAppointmentView_ViewBinding(MineAppointmentView target, View source) {
        this.target = target;
        target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list,
                "field 'mRvContentList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout,
                "field 'mRefreshLayout'", PullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineAppointmentView target = this.target;
        // Unbinding is allowed only once, and a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Drops the target and its view fields so that neither is held after unbinding.
            this.target = null;
            target.mRvContentList = null;
            target.mRefreshLayout = null;
        }
    }

}
