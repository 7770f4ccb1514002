/*
 * Drives a TextView's text, size and per-state colours from styled attributes, keeping a normal
 * text and a checked text. setTextStyle is the single apply step: it sets a colour state list, a
 * pixel text size, and the text that matches the checked state. It then replaces that text with a
 * three-part coloured span when the span model is ready. onCheckedChanged swaps between the two
 * texts. Colour, size, span and highlight setters rerun setTextStyle. setText and setTexts only
 * store values, and they take effect on the next setTextStyle or checked change.
 */
package com.dortatra.android.wui.common.handler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.ISpannableTextView;
import com.dortatra.android.wui.util.WUIResHelper;
import com.blankj.utilcode.util.SpanUtils;

public class WUITextHandler implements ISpannableTextView {
    public Context mContext;
    public TextView mView;
    public int mTextSize;
    public CharSequence mCheckedText;
    public CharSequence mText;
    public int mTextColor;
    public int mDisabledTextColor;
    public int mPressedTextColor;
    public int mCheckedTextColor;
    public boolean mShowHighlightTextWhenChecked;
    // 对于支持 span 样式的 TextView
    public final SimpleSpanTextModel mSimpleSpanTextModel = new SimpleSpanTextModel();

    public WUITextHandler(@NonNull TextView view, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        mView = view;
        mContext = mView.getContext();
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.WUIText, defStyleAttr, defStyleRes);
        // A resolved size of 0 counts as unset, so the lookup falls through to android:textSize
        // and then to dp_12.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.WUIText_wui_text_size, 0);
        if (mTextSize == 0) {
            mTextSize = typedArray.getDimensionPixelSize(R.styleable.WUIText_android_textSize, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12));
        }
        mText = typedArray.getText(R.styleable.WUIText_wui_text);
        if (mText == null) {
            mText = typedArray.getText(R.styleable.WUIText_android_text);
        }
        mCheckedText = typedArray.getText(R.styleable.WUIText_wui_checked_text);
        if (mCheckedText == null) {
            mCheckedText = mText;
        }

        // Colour 0 (fully transparent) counts as unset and falls back to android:textColor, then
        // to the theme's primary text colour.
        mTextColor = typedArray.getColor(R.styleable.WUIText_wui_text_color, 0);
        if (mTextColor == 0) {
            mTextColor = typedArray.getColor(R.styleable.WUIText_android_textColor, WUIResHelper.getAttrColor(mContext, R.attr.wui_config_color_text_primary));
        }
        // The disabled, checked and pressed colours default to the normal colour, so any state
        // left unset looks the same as normal.
        mDisabledTextColor = typedArray.getColor(R.styleable.WUIText_wui_disabled_text_color, mTextColor);
        mCheckedTextColor = typedArray.getColor(R.styleable.WUIText_wui_checked_text_color, mTextColor);
        mPressedTextColor = typedArray.getColor(R.styleable.WUIText_wui_pressed_text_color, mTextColor);
        mShowHighlightTextWhenChecked = typedArray.getBoolean(R.styleable.WUIText_wui_show_highlight_text_when_checked, false);
        typedArray.recycle();
        initSpanModel();
        setTextStyle();
    }

    private void initSpanModel() {
        mSimpleSpanTextModel.setDefaultTextColor(mTextColor);
        // With the highlight colour taken from the theme, the span model becomes ready as soon as
        // a centre text is set, unless that theme colour resolves to 0.
        mSimpleSpanTextModel.setHighlightTextColor(WUIResHelper.getAttrColor(mContext, R.attr.wui_config_color_primary));
    }

    public ColorStateList buildTextColorStateList() {
        int normalTextColor = mTextColor;
        int disabledTextColor = mDisabledTextColor;
        int pressedTextColor = mPressedTextColor;
        int checkedTextColor = mCheckedTextColor;
        // ColorStateList uses the first matching entry, so the order sets priority: disabled beats
        // pressed, pressed beats checked, and the empty set matches everything as the default. For
        // example, an enabled view that is both pressed and checked gets the pressed colour.
        final int[][] states = new int[4][];
        final int[] colors = new int[4];
        int i = 0;

        states[i] = new int[]{-android.R.attr.state_enabled};
        colors[i] = disabledTextColor;
        i++;

        states[i] = new int[]{android.R.attr.state_pressed};
        colors[i] = pressedTextColor;
        i++;

        states[i] = new int[]{android.R.attr.state_checked};
        colors[i] = checkedTextColor;
        i++;

        states[i] = new int[]{};
        colors[i] = normalTextColor;
        return new ColorStateList(states, colors);
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        if (isChecked) {
            // Only the text is swapped; colours follow the state through the colour state list.
            mView.setText(mCheckedText);
        } else {
            mView.setText(mText);
        }
    }

    @Override
    public void setCheckedTextColor(int checkedTextColor) {
        mCheckedTextColor = checkedTextColor;
        setTextStyle();
    }

    @Override
    public void setDisabledTextColor(int disabledTextColor) {
        mDisabledTextColor = disabledTextColor;
        setTextStyle();
    }

    @Override
    public void setPressedTextColor(int pressedTextColor) {
        mPressedTextColor = pressedTextColor;
        setTextStyle();
    }

    @Override
    public void setSpannableTextColors(int defaultSpanTextColor, int highlightSpanTextColor) {
        mSimpleSpanTextModel.setDefaultTextColor(defaultSpanTextColor);
        mSimpleSpanTextModel.setHighlightTextColor(highlightSpanTextColor);
        setTextStyle();
    }

    @Override
    public void setSpannableTexts(CharSequence startDefaultStyleText, CharSequence centerHighlightStyleText, CharSequence endDefaultStyleText) {
        mSimpleSpanTextModel.setStartDefaultStyleText(startDefaultStyleText);
        mSimpleSpanTextModel.setCenterHighlightStyleText(centerHighlightStyleText);
        mSimpleSpanTextModel.setEndDefaultStyleText(endDefaultStyleText);
        setTextStyle();
    }

    @Override
    public void setText(CharSequence text) {
        // Normal and checked text are set to the same value and are not pushed to the view here.
        mText = text;
        mCheckedText = text;
    }

    @Override
    public void setTextColor(int textColor) {
        mTextColor = textColor;
        setTextStyle();

    }

    @Override
    public void setTextSize(int textSize) {
        mTextSize = textSize;
        setTextStyle();
    }

    public void setTextStyle() {
        mView.setTextColor(buildTextColorStateList());
        // The size is stored in pixels, so the px unit avoids scaling it again.
        mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // Views that are not Checkable always show the normal text.
        mView.setText(mView instanceof Checkable && ((Checkable) mView).isChecked() ? mCheckedText : mText);
        // spannable 支持
        if (mSimpleSpanTextModel.isReady()) {
            SpanUtils spannableBuilder = SpanUtils.with(mView)
                    .append(mSimpleSpanTextModel.getStartDefaultStyleText())
                    .setForegroundColor(mSimpleSpanTextModel.getDefaultTextColor())

                    // 中间文本使用高亮色
                    .append(mSimpleSpanTextModel.getCenterHighlightStyleText())
                    .setForegroundColor(mSimpleSpanTextModel.getHighlightTextColor())

                    .append(mSimpleSpanTextModel.getEndDefaultStyleText())
                    .setForegroundColor(mSimpleSpanTextModel.getDefaultTextColor());
            mView.setText(spannableBuilder.create());
        }
    }

    @Override
    public void setTexts(CharSequence text, CharSequence checkedText) {
        mText = text;
        mCheckedText = checkedText;
    }

    @Override
    public void showHighlightTextWhenChecked(boolean showHighlightTextWhenChecked) {
        mShowHighlightTextWhenChecked = showHighlightTextWhenChecked;
        setTextStyle();
    }


    /**
     * spannable text 支持类型
     */
    public static class SimpleSpanTextModel {
        public CharSequence startDefaultStyleText;
        public CharSequence centerHighlightStyleText;
        public CharSequence endDefaultStyleText;
        public int defaultTextColor;
        public int highlightTextColor;

        public SimpleSpanTextModel(CharSequence startDefaultStyleText, CharSequence centerHighlightStyleText, CharSequence endDefaultStyleText, int defaultTextColor, int highlightTextColor) {
            this.startDefaultStyleText = startDefaultStyleText;
            this.centerHighlightStyleText = centerHighlightStyleText;
            this.endDefaultStyleText = endDefaultStyleText;
            this.defaultTextColor = defaultTextColor;
            this.highlightTextColor = highlightTextColor;
        }

        public SimpleSpanTextModel() {

        }

        public CharSequence getCenterHighlightStyleText() {
            return centerHighlightStyleText;
        }

        public int getDefaultTextColor() {
            return defaultTextColor;
        }

        public CharSequence getEndDefaultStyleText() {
            return endDefaultStyleText;
        }

        public int getHighlightTextColor() {
            return highlightTextColor;
        }

        public CharSequence getStartDefaultStyleText() {
            return startDefaultStyleText;
        }

        /**
         * Only the centre text and the highlight colour are required; the start and end texts are
         * appended whatever their values.
         */
        public boolean isReady() {
            return centerHighlightStyleText != null && highlightTextColor != 0;
        }

        public void setCenterHighlightStyleText(CharSequence centerHighlightStyleText) {
            this.centerHighlightStyleText = centerHighlightStyleText;
        }

        public void setDefaultTextColor(int defaultTextColor) {
            this.defaultTextColor = defaultTextColor;
        }

        public void setEndDefaultStyleText(CharSequence endDefaultStyleText) {
            this.endDefaultStyleText = endDefaultStyleText;
        }

        public void setHighlightTextColor(int highlightTextColor) {
            this.highlightTextColor = highlightTextColor;
        }

        public void setStartDefaultStyleText(CharSequence startDefaultStyleText) {
            this.startDefaultStyleText = startDefaultStyleText;
        }
    }
}
