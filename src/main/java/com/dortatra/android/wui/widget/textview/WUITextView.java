/*
 * A TextView that hands its styling to three helper objects built in init from the same attributes
 * and default style: a background handler, a text handler and an icon handler. The background
 * handler is stored twice, as mBackgroundDrawableHandler for background setters and as
 * mAlphaHandler for enabled and pressed alpha. Most interface setters are a null-checked forward
 * to one handler. The TextView callbacks for size, text, enabled and pressed run the platform
 * behavior first and then notify the matching handler. Subclasses such as WUICheckableTextView
 * reach the handlers through these public fields.
 */
package com.dortatra.android.wui.widget.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.IAlphaView;
import com.dortatra.android.wui.common.IBackgroundView;
import com.dortatra.android.wui.common.IIconView;
import com.dortatra.android.wui.common.ISpannableTextView;
import com.dortatra.android.wui.common.handler.WUIBackgroundHandler;
import com.dortatra.android.wui.common.handler.WUIIconHandler;
import com.dortatra.android.wui.common.handler.WUITextHandler;

/**
 * 增加了背景设置和文字颜色设置的 TextView，背景颜色的时候支持对pressed/checked做颜色处理
 */
@SuppressLint("AppCompatCustomView")
public class WUITextView extends TextView implements
        IBackgroundView,
        ISpannableTextView,
        IIconView {

    /**
     * Public so subclasses can call the handlers directly; they stay null until init runs after
     * the TextView constructor returns.
     */
    public IBackgroundView mBackgroundDrawableHandler;
    public ISpannableTextView mTextHandler;
    public IIconView mIconHandler;

    /**
     * Points at the same WUIBackgroundHandler object as mBackgroundDrawableHandler, seen through
     * its alpha interface.
     */
    public IAlphaView mAlphaHandler;

    public WUITextView(Context context) {
        this(context, null);
    }

    public WUITextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.WUITextViewDefaultStyle);
    }

    public WUITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs only after super returns, so overridden methods that the TextView constructor
        // calls, such as setText, see null handler fields; the null checks throughout this class
        // cover that window.
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // All three handlers get this view, the same attribute set and defStyleAttr, with 0 as the
        // default style resource.
        WUIBackgroundHandler backgroundHandler = new WUIBackgroundHandler(this, attrs, defStyleAttr, 0);
        WUITextHandler spannedTextHandler = new WUITextHandler(this, attrs, defStyleAttr, 0);
        WUIIconHandler iconHandler = new WUIIconHandler(this, attrs, defStyleAttr, 0);

        this.mBackgroundDrawableHandler = backgroundHandler;
        // One object fills both roles, so background settings and alpha reactions act on the same
        // handler instance.
        this.mAlphaHandler = backgroundHandler;
        this.mTextHandler = spannedTextHandler;
        this.mIconHandler = iconHandler;
    }

    @Override
    public void changeAlphaWhenDisabled(boolean disabledWithAlpha) {
        // Like the other background setters, this call is dropped without effect if the handler
        // has not been created yet.
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.changeAlphaWhenDisabled(disabledWithAlpha);
        }
    }

    @Override
    public void changeAlphaWhenPressed(boolean pressedChangeAlphaEnabled) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.changeAlphaWhenPressed(pressedChangeAlphaEnabled);
        }
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        // Only forwards to the text handler; WUICheckableTextView's internal listener calls the
        // handler directly rather than going through this method.
        if (null != mTextHandler) {
            mTextHandler.onCheckedChanged(isChecked);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super runs first so the view already has its new size when the icon handler recomputes
        // the icon position.
        super.onSizeChanged(w, h, oldw, oldh);

        if (null != mIconHandler) {
            mIconHandler.updateIconPosition();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Each text edit can change the text's extent, so the icon position is recomputed after
        // super has processed the change.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (null != mIconHandler) {
            mIconHandler.updateIconPosition();
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Plain pass-through to TextView; no handler is involved when a background drawable is set
        // this way.
        super.setBackground(background);
    }

    @Override
    public void setBorderColor(int borderColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setBorderColor(borderColor);
        }
    }

    @Override
    public void setBorderWidth(int borderWidth) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setBorderWidth(borderWidth);
        }
    }

    @Override
    public void setCheckedBackgroundColor(int checkedBackgroundColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setCheckedBackgroundColor(checkedBackgroundColor);
        }
    }

    @Override
    public void setCheckedBorderColor(int checkedBorderColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setCheckedBorderColor(checkedBorderColor);
        }
    }

    @Override
    public void setCheckedIcon(Drawable checkedIconDrawable) {
        if (null != mIconHandler) {
            mIconHandler.setCheckedIcon(checkedIconDrawable);
        }
    }

    @Override
    public void setCheckedTextColor(int checkedTextColor) {
        if (null != mTextHandler) {
            mTextHandler.setCheckedTextColor(checkedTextColor);
        }
    }

    @Override
    public void setDisabledAlpha(float disabledAlpha) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setDisabledAlpha(disabledAlpha);
        }
    }

    @Override
    public void setDisabledBackgroundColor(int disabledBackgroundColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setDisabledBackgroundColor(disabledBackgroundColor);
        }
    }

    @Override
    public void setDisabledBorderColor(int disabledBorderColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setDisabledBorderColor(disabledBorderColor);
        }
    }

    @Override
    public void setDisabledTextColor(int normalTextColor) {
        if (null != mTextHandler) {
            mTextHandler.setDisabledTextColor(normalTextColor);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super runs first, so isEnabled already reports the new value when the alpha handler is
        // told about it.
        super.setEnabled(enabled);

        if (mAlphaHandler != null) {
            mAlphaHandler.onEnabledChanged(this, enabled);
        }
    }

    @Override
    public void setIcon(Drawable iconDrawable) {
        if (null != mIconHandler) {
            mIconHandler.setIcon(iconDrawable);
        }
    }

    @Override
    public void setIconGravity(int iconGravity) {
        if (null != mIconHandler) {
            mIconHandler.setIconGravity(iconGravity);
        }
    }

    @Override
    public void setIconPadding(int iconPadding) {
        if (null != mIconHandler) {
            mIconHandler.setIconPadding(iconPadding);
        }
    }

    @Override
    public void setIconSize(int iconSize) {
        if (null != mIconHandler) {
            mIconHandler.setIconSize(iconSize);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        // Same order as setEnabled: the platform pressed state is set first, then the alpha
        // handler receives the new value.
        super.setPressed(pressed);

        if (mAlphaHandler != null) {
            mAlphaHandler.onPressedChanged(this, pressed);
        }
    }

    @Override
    public void setPressedAlpha(float pressedAlpha) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setPressedAlpha(pressedAlpha);
        }
    }

    @Override
    public void setPressedBackgroundColor(int pressedBackgroundColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setPressedBackgroundColor(pressedBackgroundColor);
        }
    }

    @Override
    public void setPressedBackgroundMaskColor(int pressedBackgroundMaskColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setPressedBackgroundMaskColor(pressedBackgroundMaskColor);
        }
    }

    @Override
    public void setPressedBorderColor(int pressedBorderColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setPressedBorderColor(pressedBorderColor);
        }
    }

    @Override
    public void setPressedTextColor(int pressedTextColor) {
        if (null != mTextHandler) {
            mTextHandler.setPressedTextColor(pressedTextColor);
        }
    }

    @Override
    public void setRadius(int radius) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setRadius(radius);
        }
    }

    @Override
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
        }
    }

    @Override
    public void setSpannableTextColors(int normalTextColor, int highlightTextColor) {
        if (null != mTextHandler) {
            // Normal and highlight colors are passed as a pair to the text handler.
            mTextHandler.setSpannableTextColors(normalTextColor, highlightTextColor);
        }
    }

    @Override
    public void setSpannableTexts(CharSequence prefix, CharSequence normalText, CharSequence highlightText) {
        if (mTextHandler != null) {
            // The prefix, normal part and highlight part are forwarded unchanged and in the same
            // order.
            mTextHandler.setSpannableTexts(prefix, normalText, highlightText);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // super stores and shows the text, then the text handler receives the same CharSequence;
        // during TextView construction the handler is still null, so it does not see that first
        // text.
        super.setText(text, type);

        if (null != mTextHandler) {
            mTextHandler.setText(text);
        }
    }

    @Override
    public void setTextColor(int color) {
        // TextView applies the color first, and the text handler is then given the same value.
        super.setTextColor(color);

        if (mTextHandler != null) {
            mTextHandler.setTextColor(color);
        }
    }

    @Override
    public void setTextSize(int textSize) {
        // This int overload is separate from TextView's setTextSize(float); it does not change
        // TextView directly and only forwards to the handler.
        if (null != mTextHandler) {
            mTextHandler.setTextSize(textSize);
        }
    }

    @Override
    public void setTexts(CharSequence normalText, CharSequence textWhenChecked) {
        if (mTextHandler != null) {
            // Only the handler receives the two texts; TextView's own text is not set here
            // directly.
            mTextHandler.setTexts(normalText, textWhenChecked);
        }
    }

    @Override
    public void setUseGradientBackground(int startColor, int endColor) {
        if (mBackgroundDrawableHandler != null) {
            // The start and end colors are passed to the handler as a pair.
            mBackgroundDrawableHandler.setUseGradientBackground(startColor, endColor);
        }
    }

    @Override
    public void showHighlightTextWhenChecked(boolean isShow) {
        if (null != mTextHandler) {
            // Lets callers switch off the checked highlighting that the text handler applies.
            mTextHandler.showHighlightTextWhenChecked(isShow);
        }
    }
}
