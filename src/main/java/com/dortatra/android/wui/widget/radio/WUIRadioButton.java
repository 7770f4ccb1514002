/*
 * Wraps the platform RadioButton so that the ITextView text settings (checked, pressed and
 * disabled colours, size, alternate text) are delegated to a WUITextHandler. Each constructor
 * chains to the three-argument one, which runs the superclass constructor and then init to build
 * the handler from the same attrs and style attribute.
 */
package com.dortatra.android.wui.widget.radio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.ITextView;
import com.dortatra.android.wui.common.handler.WUITextHandler;

@SuppressLint("AppCompatCustomView")
public class WUIRadioButton extends RadioButton implements ITextView {
    /**
     * Holds the handler that each ITextView method forwards to; it stays null until init has run.
     */
    public ITextView mTextHandler;

    public WUIRadioButton(Context context) {
        this(context, null);
    }

    public WUIRadioButton(Context context, AttributeSet attrs) {
        // Inflated layouts use this constructor, so the default style comes from the theme
        // attribute WUIRadioButtonDefaultStyle.
        this(context, attrs, R.attr.WUIRadioButtonDefaultStyle);
    }

    public WUIRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init runs only after super returns, so the handler sees a fully constructed view.
        this.init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        mTextHandler = new WUITextHandler(this, attrs, defStyle, 0);
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // The same null guard appears in every delegating method: any call made while mTextHandler
        // is still null is dropped rather than forwarded.
        if (mTextHandler != null) {
            mTextHandler.onCheckedChanged(checked);
        }
    }

    @Override
    public void setCheckedTextColor(int checkedTextColor) {
        if (mTextHandler != null) {
            mTextHandler.setCheckedTextColor(checkedTextColor);
        }
    }

    @Override
    public void setDisabledTextColor(int disabledTextColor) {
        if (mTextHandler != null) {
            mTextHandler.setDisabledTextColor(disabledTextColor);
        }
    }

    @Override
    public void setPressedTextColor(int pressedTextColor) {
        if (mTextHandler != null) {
            mTextHandler.setPressedTextColor(pressedTextColor);
        }
    }

    @Override
    public void setTextSize(int textSize) {
        if (mTextHandler != null) {
            mTextHandler.setTextSize(textSize);
        }
    }

    @Override
    public void setTexts(@Nullable CharSequence text, @Nullable CharSequence changedText) {
        if (mTextHandler != null) {
            mTextHandler.setTexts(text, changedText);
        }
    }

    @Override
    public void showHighlightTextWhenChecked(boolean showHighlightText) {
        if (mTextHandler != null) {
            mTextHandler.showHighlightTextWhenChecked(showHighlightText);
        }
    }
}
