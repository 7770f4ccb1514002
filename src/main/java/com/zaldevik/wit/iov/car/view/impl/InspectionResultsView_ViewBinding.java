/*
 * Binds InspectionResultsView's score and info labels and sends clicks on the "again" view to
 * onClickAgain through a debouncing listener. unbind throws if it was already called, nulls both
 * fields, removes the listener and drops the view reference.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class InspectionResultsView_ViewBinding implements Unbinder {
    public InspectionResultsView target;

    /**
     * The clicked view is kept so that unbind can remove its listener later.
     */
    public View againView;


    @UiThread
    public InspectionResultsView_ViewBinding(InspectionResultsView target, View source) {
        this.target = target;

        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvInspectionResultInfo = Utils.findRequiredViewAsType(source, R.id.tv_inspection_result_info, "field 'tvInspectionResultInfo'", TextView.class);
        againView = Utils.findRequiredView(source, R.id.tv_inspection_result_again, "method 'onClickAgain'");
        // The debouncing listener ignores taps that come too close together, so a double tap does
        // not start two inspections.
        againView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAgain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionResultsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScore = null;
        target.tvInspectionResultInfo = null;

        // Removing the listener releases the anonymous class, which holds the target screen.
        againView.setOnClickListener(null);
        againView = null;
    }
}
