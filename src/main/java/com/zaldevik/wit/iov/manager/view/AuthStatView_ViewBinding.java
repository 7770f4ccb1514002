/*
 * Binds AuthStatView's search box, search button, pull-refresh layout and list to widgets in the
 * inflated layout, and clears them on unbind. The constructor must finish before onComplete uses
 * these fields. Unbind works once: it clears target first and throws on a second call.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class AuthStatView_ViewBinding implements Unbinder {

    public AuthStatView target;

    /**
     * Each lookup fails with an exception naming the field if source lacks the id or the widget
     * has another type; btnSearch only needs to be a TextView.
     */
    @UiThread
    public AuthStatView_ViewBinding(final AuthStatView authStatView, View source) {
        this.target = authStatView;

        authStatView.etSearch = Utils.findRequiredViewAsType(
                source, R.id.et_search_stat, "field 'etSearch'", EditText.class);
        authStatView.btnSearch = Utils.findRequiredViewAsType(
                source, R.id.btn_search_stat, "field 'btnSearch'", TextView.class);
        authStatView.refreshLayout = Utils.findRequiredViewAsType(
                source, R.id.prl_stat_list, "field 'refreshLayout'", PullRefreshLayout.class);
        authStatView.rvStatList = Utils.findRequiredViewAsType(
                source, R.id.rv_stat_list, "field 'rvStatList'", RecyclerView.class);
    }

    /**
     * Nulls the four fields the constructor set, so the target no longer holds the view hierarchy.
     * A second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AuthStatView authStatView = target;
        if (authStatView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        authStatView.etSearch = null;
        authStatView.btnSearch = null;
        authStatView.refreshLayout = null;
        authStatView.rvStatList = null;
    }
}
