/*
 * Builds a bottom picker panel: a full-size root frame holds a vertical content panel, with a
 * title bar of cancel, title and confirm above an empty horizontal wheel container that subclasses
 * fill. Without isDialog, show adds the root to the activity's content view and dismiss removes
 * it. With isDialog, both go through a Dialog created in the constructor. The showing flag makes
 * repeated show or dismiss calls return at once, and subclasses wire confirm through
 * setSubmitListener, which also dismisses.
 */
package com.tencent.cloud.uikit.widget.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.uikit.widget.pickerview.configure.PickerOptions;

/**
 * A picker panel with cancel, title and confirm on top of its wheels, shown at the bottom of the
 * activity's content or, with {@code isDialog}, in a dialog of its own.
 */
public class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheelContainer;
    protected final TextView btnCancel;
    protected final TextView btnSubmit;
    protected final TextView tvTitle;
    /**
     * Stays null unless isDialog was set.
     */
    private Dialog mDialog;
    /**
     * Cleared by dismiss and also by the dialog's dismiss listener, which covers dialog dismissals
     * that do not go through dismiss.
     */
    private boolean showing;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        // A tap on the backdrop outside the content panel dismisses the picker.
        rootView.setOnClickListener(v -> dismiss());
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        // Clickable, so taps on the panel are consumed there and never reach the root's dismiss
        // listener.
        contentContainer.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        btnCancel = barText(options.textContentCancel, options.textColorCancel, Gravity.START | Gravity.CENTER_VERTICAL);
        tvTitle = barText(options.textContentTitle, options.textColorTitle, Gravity.CENTER);
        btnSubmit = barText(options.textContentConfirm, options.textColorConfirm, Gravity.END | Gravity.CENTER_VERTICAL);
        // Weights 1:2:1 give the title half the bar width and each button a quarter, all 44 dp
        // tall.
        bar.addView(btnCancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, dp(44), 2));
        bar.addView(btnSubmit, new LinearLayout.LayoutParams(0, dp(44), 1));
        btnCancel.setOnClickListener(v -> {
            // The cancel listener is read on each click, so it may be null or set after
            // construction.
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        contentContainer.addView(bar);
        wheelContainer = new LinearLayout(context);
        wheelContainer.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(wheelContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gravity.BOTTOM pins the panel to the bottom of the root frame.
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.isDialog) {
            // In dialog mode the root loses its backdrop colour.
            rootView.setBackgroundColor(Color.TRANSPARENT);
            mDialog = new Dialog(context);
            mDialog.setContentView(rootView);
            mDialog.setOnDismissListener(d -> showing = false);
        }
    }

    private TextView barText(String text, int color, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(gravity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates: at density 2.0, 44 dp becomes 88 px.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (mDialog != null) {
            mDialog.show();
        } else if (context instanceof Activity) {
            // The root is added to fill the whole content frame, so its backdrop covers the screen
            // content.
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // Cleared before the dialog is dismissed, so the dismiss listener's own clear changes
        // nothing.
        showing = false;
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Returns the content panel holding the bar and wheels, not the dialog.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * Replaces any earlier confirm click handler; dismissal runs only after the listener returns
     * normally.
     */
    protected void setSubmitListener(View.OnClickListener listener) {
        btnSubmit.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
    }
}
