/*
 * Binds the pull-refresh layout and the list of a PDICheckListView from an inflated view tree, and
 * clears them again on unbind. The constructor looks up each required view by id and expected type
 * and writes it into the target's fields. unbind can run only once.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class PDICheckListView_ViewBinding implements Unbinder {
    public PDICheckListView target;

    @UiThread
    public PDICheckListView_ViewBinding(PDICheckListView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted field name appears in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDICheckListView target = this.target;
        // Nulling target before clearing the fields makes unbind single-use: a second call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvList = null;
    }
}
