/*
 * Binds PurchaseMainView's tab container, tab layout and ViewPager to views in the source view,
 * and throws if an id is missing or a view has the wrong type. unbind throws on a second call,
 * then clears the target and all three fields.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;
import com.dortatra.android.wui.widget.tab.WUITabLayout;

public class PurchaseMainView_ViewBinding implements Unbinder {
    public PurchaseMainView target;


    @UiThread
    public PurchaseMainView_ViewBinding(PurchaseMainView target, View source) {
        this.target = target;

        target.mLayoutTabContainer = Utils.findRequiredViewAsType(source, R.id.layout_tab_container, "field 'mLayoutTabContainer'", FrameLayout.class);
        target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabTitle'", WUITabLayout.class);
        target.mVpPage = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'mVpPage'", ViewPager.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PurchaseMainView target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound in the constructor.
        target.mLayoutTabContainer = null;
        target.mTabTitle = null;
        target.mVpPage = null;
    }
}
