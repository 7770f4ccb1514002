/*
 * Binds FleetDetailsView's fleet name and captain text views, its tab bar and its pager to views
 * looked up by id in the given root, and nulls them again on unbind. onComplete and initPage read
 * all four fields, so they stay null until this constructor has run.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.manager.R;

public class FleetDetailsView_ViewBinding implements Unbinder {
    public FleetDetailsView fleetDetailsView;

    @UiThread
    public FleetDetailsView_ViewBinding(FleetDetailsView fleetDetailsView, View view) {
        this.fleetDetailsView = fleetDetailsView;
        // Every lookup throws, naming the field, if the id is absent from the root or bound to a
        // view of another class.
        fleetDetailsView.fleetNameValue = Utils.findRequiredViewAsType(view, R.id.tv_fleet_name_value, "field 'fleetNameValue'", TextView.class);
        fleetDetailsView.fleetCaptainValue = Utils.findRequiredViewAsType(view, R.id.tv_fleet_captain_value, "field 'fleetCaptainValue'", TextView.class);
        fleetDetailsView.tabTitle = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabTitle'", CommonTabLayout.class);
        fleetDetailsView.vpDiscoverPage = Utils.findRequiredViewAsType(view, R.id.vp_main_content, "field 'vpDiscoverPage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FleetDetailsView fleetDetailsView = this.fleetDetailsView;
        // A second unbind throws, because the first call already cleared the host reference.
        if (fleetDetailsView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the host before its fields means any later call is caught by the guard above.
        this.fleetDetailsView = null;

        fleetDetailsView.fleetNameValue = null;
        fleetDetailsView.fleetCaptainValue = null;
        fleetDetailsView.tabTitle = null;
        fleetDetailsView.vpDiscoverPage = null;
    }
}
