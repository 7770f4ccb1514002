/*
 * Binds AllProductView's list and refresh layout by view id when constructed. Lookup fails if
 * either view is missing or has another type. unbind nulls both fields on the target and drops the
 * reference. A second unbind throws, because the target has already been cleared.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

public class AllProductView_ViewBinding implements Unbinder {
    public AllProductView target;

    @UiThread
    public AllProductView_ViewBinding(AllProductView target, View source) {
        this.target = target;

        target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllProductView target = this.target;
        // The null target marks that unbinding has already happened, so a repeated call is
        // reported instead of silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContentList = null;
        target.mRefreshLayout = null;
    }
}
