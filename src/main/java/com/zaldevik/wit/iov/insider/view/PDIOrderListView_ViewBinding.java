/*
 * Connects PDIOrderListView's three filter inputs, search button, refresh layout and list to its
 * fields by resource id and type, and clears all six on unbind. The order of lookups does not
 * matter, but every id must exist in the layout with the expected type. unbind can run once.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class PDIOrderListView_ViewBinding implements Unbinder {
    public PDIOrderListView target;

    @UiThread
    public PDIOrderListView_ViewBinding(PDIOrderListView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in the quoted string, if the view is
        // missing or has another class.
        target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
        target.etChecker = Utils.findRequiredViewAsType(source, R.id.et_checker, "field 'etChecker'", EditText.class);
        target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
        // The search button is bound only as a TextView field. Its click listener is set in
        // PDIOrderListView.onComplete, not here.
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDIOrderListView target = this.target;
        // Because the target is nulled before the fields are cleared, a second unbind call throws
        // instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etVin = null;
        target.etChecker = null;
        target.etOrderNumber = null;
        target.btnSearch = null;
        target.refreshLayout = null;
        target.rvList = null;
    }
}
