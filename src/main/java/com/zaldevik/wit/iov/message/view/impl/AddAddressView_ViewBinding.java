/*
 * Connects AddAddressView to its layout in the ButterKnife style: the constructor looks up each
 * required view in source by resource id, casts it into the target's field, and attaches
 * debouncing click listeners that forward to the matching handler methods. The clickable views are
 * also held in this binding's own fields so unbind can detach their listeners. unbind clears the
 * target reference, nulls the target's view fields and removes every listener, and may run only
 * once.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class AddAddressView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks the binding as already released.
     */
    public AddAddressView target;

    /**
     * Held here because the listeners must be removed from the same views in unbind, and the save
     * button has no field on the target to reach it through.
     */
    public View viewSwitchDefault;
    public View viewSelectRegion;
    public View viewLabelHome;
    public View viewLabelCompany;
    public View viewLabelOther;
    public View viewSaveAddress;

    @UiThread
    public AddAddressView_ViewBinding(AddAddressView target, View source) {
        this.target = target;
        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddress'", EditText.class);
        // For views that are both a field and a click target, the view is found once, cast into
        // the field, remembered for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.switch_default, "field 'ivSwitchDefault' and method 'onClickSwitchDefault'");
        target.ivSwitchDefault = Utils.castView(view, R.id.switch_default, "field 'ivSwitchDefault'", ImageView.class);
        viewSwitchDefault = view;
        // The debouncing listener ignores a second click until the main thread has handled the
        // first, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitchDefault();
            }
        });
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_region, "field 'llSelectRegion' and method 'onClickSelectRegion'");
        target.llSelectRegion = Utils.castView(view, R.id.ll_select_region, "field 'llSelectRegion'", LinearLayout.class);
        viewSelectRegion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectRegion();
            }
        });
        target.etAlternatePhone = Utils.findRequiredViewAsType(source, R.id.et_alternate_phone, "field 'etAlternatePhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_label_home, "field 'tvLabelHome' and method 'onClickLabelHome'");
        target.tvLabelHome = Utils.castView(view, R.id.tv_label_home, "field 'tvLabelHome'", TextView.class);
        viewLabelHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLabelHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_label_company, "field 'tvLabelCompany' and method 'onClickLabelCompany'");
        target.tvLabelCompany = Utils.castView(view, R.id.tv_label_company, "field 'tvLabelCompany'", TextView.class);
        viewLabelCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLabelCompany();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_label_other, "field 'tvLabelOther' and method 'onClickLabelOther'");
        target.tvLabelOther = Utils.castView(view, R.id.tv_label_other, "field 'tvLabelOther'", TextView.class);
        viewLabelOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLabelOther();
            }
        });
        // The save button only has a click binding, so it is neither cast nor stored on the
        // target.
        view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onSaveClick'");
        viewSaveAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    /**
     * A second call throws IllegalStateException; subclasses that override this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddAddressView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later call hits the check above.
        this.target = null;
        target.etName = null;
        target.etPhone = null;
        target.etAddress = null;
        target.ivSwitchDefault = null;
        target.tvRegion = null;
        target.llSelectRegion = null;
        target.etAlternatePhone = null;
        target.tvLabelHome = null;
        target.tvLabelCompany = null;
        target.tvLabelOther = null;

        // The listeners capture the target, so removing them keeps a still-referenced view
        // hierarchy from holding the released screen.
        viewSwitchDefault.setOnClickListener(null);
        viewSwitchDefault = null;
        viewSelectRegion.setOnClickListener(null);
        viewSelectRegion = null;
        viewLabelHome.setOnClickListener(null);
        viewLabelHome = null;
        viewLabelCompany.setOnClickListener(null);
        viewLabelCompany = null;
        viewLabelOther.setOnClickListener(null);
        viewLabelOther = null;
        viewSaveAddress.setOnClickListener(null);
        viewSaveAddress = null;
    }
}
