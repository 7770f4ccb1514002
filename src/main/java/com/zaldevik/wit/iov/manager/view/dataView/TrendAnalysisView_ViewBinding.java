/*
 * Binds the TrendAnalysisView's annotated fields to views in an inflated layout, and clears them
 * again on unbind. The constructor looks up each id in source and casts the view to the field's
 * type. unbind may run only once, and afterwards every bound field is null.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.base.widget.TrendBarCardView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.manager.R;

public class TrendAnalysisView_ViewBinding implements Unbinder {
    public TrendAnalysisView target;

    @UiThread
    public TrendAnalysisView_ViewBinding(TrendAnalysisView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field in the message, so the layout must contain all seven ids.
        target.tvTrendOilBarCardView = Utils.findRequiredViewAsType(source, R.id.tv_trend_oil, "field 'tvTrendOilBarCardView'", TrendBarCardView.class);
        target.tvTrendNevBarCardView = Utils.findRequiredViewAsType(source, R.id.tv_trend_nev, "field 'tvTrendNevBarCardView'", TrendBarCardView.class);
        target.trendLineCardView = Utils.findRequiredViewAsType(source, R.id.tv_behavior_line_char, "field 'trendLineCardView'", TrendLineCardView.class);
        target.tvSelectFuel = Utils.findRequiredViewAsType(source, R.id.tv_select_fuelType, "field 'tvSelectFuel'", TextView.class);
        target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
        target.tvSelectWorking = Utils.findRequiredViewAsType(source, R.id.tv_select_working, "field 'tvSelectWorking'", TextView.class);
        target.tvSelectBehavior = Utils.findRequiredViewAsType(source, R.id.tv_select_behavior, "field 'tvSelectBehavior'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendAnalysisView target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's view references; code that touches them after
        // unbind sees null.
        target.tvTrendOilBarCardView = null;
        target.tvTrendNevBarCardView = null;
        target.trendLineCardView = null;
        target.tvSelectFuel = null;
        target.tvSelectBrand = null;
        target.tvSelectWorking = null;
        target.tvSelectBehavior = null;
    }
}
