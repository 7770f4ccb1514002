/*
 * Butterknife binder that fills the four view fields of FinanceCountEntryView from the inflated
 * layout and nulls them again on unbind. The two option rows are bound as plain View, since only
 * click listeners are set on them, while the icon and tip text are cast to their types.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class FinanceCountEntryView_ViewBinding implements Unbinder {

    public FinanceCountEntryView target;

    @UiThread
    public FinanceCountEntryView_ViewBinding(FinanceCountEntryView target, View view) {
        this.target = target;
        target.ivBackIcon = Utils.findRequiredViewAsType(view, R.id.iv_back_icon, "field 'ivBackIcon'", ImageView.class);
        // Looked up with no cast, so any view type works for these two ids.
        target.llLegalPerson = Utils.findRequiredView(view, R.id.ll_legal_person, "field 'llLegalPerson'");
        target.llNaturalPerson = Utils.findRequiredView(view, R.id.ll_natural_person, "field 'llNaturalPerson'");
        target.tvPersonTip = Utils.findRequiredViewAsType(view, R.id.tv_person_tip, "field 'tvPersonTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceCountEntryView target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackIcon = null;
        target.llLegalPerson = null;
        target.llNaturalPerson = null;
        target.tvPersonTip = null;
    }
}
