/*
 * Butter Knife binding for OtaListView. It assigns the RecyclerView and PullRefreshLayout found by
 * id in the source to the target's fields, and nulls both on unbind. A missing id or a wrong view
 * class makes the constructor throw, and a second unbind throws IllegalStateException.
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

public class OtaListView_ViewBinding implements Unbinder {
    public OtaListView target;

    @UiThread
    public OtaListView_ViewBinding(OtaListView target, View source) {
        this.target = target;

        target.mRvOtaList = Utils.findRequiredViewAsType(source, R.id.rv_ota_list, "field 'mRvOtaList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtaListView target = this.target;
        // The target reference is dropped right after this check, so the check catches any
        // repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvOtaList = null;
        target.mRefreshLayout = null;
    }
}
