/*
 * Holds one dialog button's text, its role and its click callback. WUIDialogBuilder creates one
 * action per role and wires its callback to a button.
 */
package com.dortatra.android.wui.widget.dialog;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WUIDialogAction {
    /**
     * These are the same values as the DialogInterface button constants.
     */
    public static final int BUTTON_POSITIVE = -1;
    public static final int BUTTON_NEGATIVE = -2;
    public static final int BUTTON_NEUTRAL = -3;
    /**
     * Source retention means the annotation only guides lint checks on int arguments and is gone
     * at runtime.
     */
    @IntDef({
            BUTTON_POSITIVE,
            BUTTON_NEGATIVE,
            BUTTON_NEUTRAL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WhichButton {
    }
    public interface OnClickListener {
        /**
         * 操作回调 {@link WUIDialogAction#BUTTON_POSITIVE}、{@link WUIDialogAction#BUTTON_NEGATIVE}、
         * {@link WUIDialogAction#BUTTON_NEUTRAL}
         */
        void onClick(WUIDialog dialog, @WhichButton int which);
    }

    public CharSequence mText;
    public int mWhichButton;
    public OnClickListener mOnClickListener;

    /**
     * Nothing is validated: any int, any text and any listener, including null, is stored as
     * given.
     */
    public WUIDialogAction(@WhichButton int whichButton, CharSequence text, OnClickListener onClickListener) {
        mWhichButton = whichButton;
        mText = text;
        mOnClickListener = onClickListener;
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public CharSequence getText() {
        return mText;
    }

    public int getWhichButton() {
        return mWhichButton;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setText(CharSequence text) {
        mText = text;
    }

    public void setWhichButton(@WhichButton int whichButton) {
        mWhichButton = whichButton;
    }
}
