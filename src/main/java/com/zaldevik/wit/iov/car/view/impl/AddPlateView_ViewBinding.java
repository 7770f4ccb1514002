/*
 * Connects an AddPlateView to its inflated layout. The constructor looks up four required views by
 * resource id and stores them in the target's fields, then wires the cancel and submit views to
 * the target's onClickCancel and onClickSubmit. unbind reverses this: it clears the target's view
 * fields, removes both click listeners and drops its own references. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.keyboard.view.KeyboardView;
import com.dortatec.keyboard.view.NewInputView;
import com.zaldevik.wit.iov.car.R;

public class AddPlateView_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the target's fields. It is set to null on unbind, which marks the
     * bindings as cleared.
     */
    public AddPlateView target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    public View view5771;
    public View view5770;

    @UiThread
    public AddPlateView_ViewBinding(final AddPlateView target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the view is missing or has another type. The quoted text names the
        // field in that error.
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", NewInputView.class);
        target.mRvPlateType = Utils.findRequiredViewAsType(source, R.id.rv_number_plate_content, "field 'mRvPlateType'", RecyclerView.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.view_keyboard_info, "field 'mKeyboardView'", KeyboardView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_cancel, "method 'onClickCancel'");
        view5770 = view;
        // A debouncing listener collapses rapid repeated taps into one call of the target's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_submit, "method 'onClickSubmit'");
        view5771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPlateView target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputView = null;
        target.mRvPlateType = null;
        target.mViewContent = null;
        target.mKeyboardView = null;

        // Removing the listeners drops the closures that reference the target, so the views no
        // longer hold it.
        view5770.setOnClickListener(null);
        view5770 = null;
        view5771.setOnClickListener(null);
        view5771 = null;
    }
}
