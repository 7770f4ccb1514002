/*
 * Connects PDIOrderNewView's five form fields by resource id and type, and routes clicks on
 * tv_create to applyPdiCheckOrder through a debouncing listener. The create view is kept in a
 * field so unbind can detach its listener after clearing the target's fields.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class PDIOrderNewView_ViewBinding implements Unbinder {
    public PDIOrderNewView target;

    // Kept so that unbind can remove the click listener it attached.
    public View createButton;

    @UiThread
    public PDIOrderNewView_ViewBinding(final PDIOrderNewView target, View source) {
        this.target = target;

        target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name_value, "field 'tvCreatorName'", TextView.class);
        target.tvCreatorPhone = Utils.findRequiredViewAsType(source, R.id.tv_creator_phone_value, "field 'tvCreatorPhone'", TextView.class);
        target.etPlanCount = Utils.findRequiredViewAsType(source, R.id.et_plan_count_value, "field 'etPlanCount'", EditText.class);
        target.tvCheckLocation = Utils.findRequiredViewAsType(source, R.id.tv_check_location_value, "field 'tvCheckLocation'", TextView.class);
        target.etNotesValue = Utils.findRequiredViewAsType(source, R.id.et_notes_value, "field 'etNotesValue'", EditText.class);
        // Looked up without a type check because only its click events are used. The quoted text
        // names the method in any missing-view error.
        createButton = Utils.findRequiredView(source, R.id.tv_create, "method 'applyPdiCheckOrder'");
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not
        // call applyPdiCheckOrder twice.
        createButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The constructor parameter is final so that this anonymous listener can capture
                // it. Clearing this.target does not affect the captured copy.
                target.applyPdiCheckOrder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PDIOrderNewView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCreatorName = null;
        target.tvCreatorPhone = null;
        target.etPlanCount = null;
        target.tvCheckLocation = null;
        target.etNotesValue = null;

        // Detaching the listener drops the button's hold on the captured target, so the view can
        // be released after unbind.
        createButton.setOnClickListener(null);
        createButton = null;
    }
}
