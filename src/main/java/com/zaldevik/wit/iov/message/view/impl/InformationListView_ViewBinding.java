/*
 * Binds the list screen's views into an InformationListView and sends clicks on the "more" text
 * view to its onClickInformationMore handler. The constructor looks up each required view in the
 * inflated source and assigns it to the target's fields. unbind releases those references and
 * detaches the one click listener. It must be called only once per binding.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

public class InformationListView_ViewBinding implements Unbinder {
    public InformationListView target;
    /**
     * Holds the clickable "more" view. unbind needs it to remove the listener after the target's
     * own field has been nulled.
     */
    public View view6016;

    @UiThread
    public InformationListView_ViewBinding(InformationListView target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_discover_news_list, "field 'mRvList'", RecyclerView.class);
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
        target.tvInformationTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'tvInformationTitle'", TextView.class);
        // The view is fetched untyped first and then cast, so the same reference can carry both
        // the field assignment and the click listener. A missing id or a wrong view type makes the
        // lookup throw instead of leaving a null field.
        view6016 = Utils.findRequiredView(source, R.id.tv_information_more, "field 'tvInformationMore' and method 'onClickInformationMore'");
        target.tvInformationMore = Utils.castView(view6016, R.id.tv_information_more, "field 'tvInformationMore'", TextView.class);
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
        // onClickInformationMore once.
        view6016.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInformationMore();
            }
        });
    }

    /**
     * Nulling this.target first makes a second unbind call throw "Bindings already cleared."
     * rather than silently acting on a released view.
     */
    @CallSuper
    @Override
    public void unbind() {
        InformationListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mPullRefreshLayout = null;
        target.tvInformationTitle = null;
        target.tvInformationMore = null;

        view6016.setOnClickListener(null);
        view6016 = null;
    }
}
