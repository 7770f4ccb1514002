/*
 * Holds a checked flag on top of WUITextView and turns it into the platform checked drawable
 * state. setChecked is the only path that changes the flag. It refreshes the drawable state, which
 * makes onCreateDrawableState merge state_checked. It then calls the caller's listener, and after
 * it the internal listener, which hands the new state to the inherited text handler. The
 * constructor makes the view clickable, but a click does not toggle the flag by itself.
 */
package com.dortatra.android.wui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.dortatra.android.wui.R;

/**
 * Checkable的TextView，可以通过代码进行check/uncheck，
 * 内部已经对check做了默认的处理（改背景色、文字颜色），如果调用方想要改默认的处理，请禁用该效果：{@link #showHighlightTextWhenChecked(boolean)}
 */
public class WUICheckableTextView extends WUITextView implements Checkable {

    /**
     * Single-entry state set merged into the drawable state while checked, so state-list
     * backgrounds and colors can select their checked variant.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    /**
     * Interface definition for a callback to be invoked
     * when the checked state of the text view changed.
     */
    public interface OnCheckedChangeListener {

        /**
         * Called when the checked state of the text view has changed.
         *
         * @param view      The view whose state has changed.
         * @param isChecked The new checked state of view.
         */
        void onCheckedChanged(WUICheckableTextView view, boolean isChecked);
    }

    public boolean mChecked;
    public WUICheckableTextView.OnCheckedChangeListener mOnCheckedChangeListener;

    public WUICheckableTextView(Context context) {
        this(context, null);
    }

    public WUICheckableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.WUITextViewDefaultStyle);
    }

    public WUICheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks the superclass for one extra slot so mergeDrawableStates has room to append
        // state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // A call with the current value returns early, so neither listener is told twice about the
        // same state.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
            // Runs after the caller's listener, so the text handler is updated last on every real
            // change.
            internalOnCheckedChangeListener.onCheckedChanged(this, mChecked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    /**
     * Reads mTextHandler when it is called, not when it is created, so it uses the handler that
     * WUITextView's init assigned.
     */
    public OnCheckedChangeListener internalOnCheckedChangeListener = new OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(WUICheckableTextView view, boolean isChecked) {
            if (mTextHandler != null) {
                mTextHandler.onCheckedChanged(isChecked);
            }
        }
    };
}
