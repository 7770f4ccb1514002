/*
 * Wires the fields and handlers of BindStepOneView to its layout. The constructor finds and casts
 * each view and attaches debounced click listeners that call the view's handler methods. It also
 * adds a text watcher that forwards each change of the VIN field to textChanged. The views that
 * carry listeners and the watcher are kept in fields, so unbind can detach exactly those objects
 * after clearing the target's fields.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.keyboard.view.NewInputView;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.tencent.cloud.uikit.widget.imageview.RadiusImageView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.car.R;

/**
 * <pre>
 *  车辆绑定.
 * </pre>
 */
public class BindStepOneView_ViewBinding implements Unbinder {

    public BindStepOneView target;

    /**
     * Views that received listeners here; unbind uses them to remove those listeners.
     */
    public View viewBindCarForPhone2;
    public View viewEtVin;
    /**
     * Kept so that removeTextChangedListener gets the same instance that was added.
     */
    public TextWatcher viewEtVinTextWatcher;
    public View viewImgInfo;
    public View viewBindCheck;
    public View viewBindCarForPhone1;

    @UiThread
    public BindStepOneView_ViewBinding(final BindStepOneView target, View source) {
        this.target = target;

        target.mTabType = Utils.findRequiredViewAsType(source, R.id.tab_bind_car_type, "field 'mTabType'", CommonTabLayout.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", NewInputView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.view_scroll_content, "field 'mContentView'", NestedScrollView.class);
        target.mTvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_view_title, "field 'mTvInputTitle'", TextView.class);
        // Both phone-binding links, this one and tv_bind_car_for_phone1 further down, call
        // onClickBindForPhone; only this one is also stored in a field of the target.
        View view = Utils.findRequiredView(source, R.id.tv_bind_car_for_phone2, "field 'mTvBindCarForPhone2' and method 'onClickBindForPhone'");
        target.mTvBindCarForPhone2 = Utils.castView(view, R.id.tv_bind_car_for_phone2, "field 'mTvBindCarForPhone2'", TextView.class);
        viewBindCarForPhone2 = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs, so a quick double
        // tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBindForPhone();
            }
        });
        target.mTvImgTips = Utils.findRequiredViewAsType(source, R.id.tv_img_upload_tips, "field 'mTvImgTips'", TextView.class);
        // The VIN field gets both a click handler and a text watcher.
        view = Utils.findRequiredView(source, R.id.et_bind_car_vin, "field 'mEtVin', method 'onClickEtVin', and method 'textChanged'");
        target.mEtVin = Utils.castView(view, R.id.et_bind_car_vin, "field 'mEtVin'", EditText.class);
        viewEtVin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEtVin();
            }
        });
        // Only afterTextChanged does work: it passes the edited text to textChanged after each
        // change.
        viewEtVinTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.textChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(viewEtVinTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_bind_car_img_info, "field 'mTvImgInfo' and method 'onUploadImg'");
        target.mTvImgInfo = Utils.castView(view, R.id.iv_bind_car_img_info, "field 'mTvImgInfo'", RadiusImageView.class);
        viewImgInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind_car_check, "field 'mBtnCheck' and method 'onClickBindCheck'");
        target.mBtnCheck = Utils.castView(view, R.id.btn_bind_car_check, "field 'mBtnCheck'", IovButton.class);
        viewBindCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBindCheck();
            }
        });
        // These three views are looked up with no cast and no listener.
        target.mViewBindPhone1 = Utils.findRequiredView(source, R.id.view_content_bind_from_phone1, "field 'mViewBindPhone1'");
        target.mViewBindPhone2 = Utils.findRequiredView(source, R.id.view_content_bind_from_phone2, "field 'mViewBindPhone2'");
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_content_key_space, "field 'mViewSpace'");
        // No field of the target is assigned for this view; it is kept only for its listener.
        view = Utils.findRequiredView(source, R.id.tv_bind_car_for_phone1, "method 'onClickBindForPhone'");
        viewBindCarForPhone1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBindForPhone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindStepOneView target = this.target;
        // A second unbind throws rather than touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabType = null;
        target.mInputView = null;
        target.mContentView = null;
        target.mTvInputTitle = null;
        target.mTvBindCarForPhone2 = null;
        target.mTvImgTips = null;
        target.mEtVin = null;
        target.mTvImgInfo = null;
        target.mBtnCheck = null;
        target.mViewBindPhone1 = null;
        target.mViewBindPhone2 = null;
        target.mViewSpace = null;

        // Listeners are removed after the target's fields are nulled, through the views kept in
        // this binding. The watcher is removed before its field is cleared, because removal needs
        // the same instance.
        viewBindCarForPhone2.setOnClickListener(null);
        viewBindCarForPhone2 = null;
        viewEtVin.setOnClickListener(null);
        ((TextView) viewEtVin).removeTextChangedListener(viewEtVinTextWatcher);
        viewEtVinTextWatcher = null;
        viewEtVin = null;
        viewImgInfo.setOnClickListener(null);
        viewImgInfo = null;
        viewBindCheck.setOnClickListener(null);
        viewBindCheck = null;
        viewBindCarForPhone1.setOnClickListener(null);
        viewBindCarForPhone1 = null;
    }
}
