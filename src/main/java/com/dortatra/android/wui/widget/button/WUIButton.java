/*
 * A Button whose look is run by three helper objects created in init: a background handler that
 * also serves as the alpha handler, a text handler and an icon handler. Most setters and state
 * callbacks forward to the matching handler and skip silently when that field is null. The
 * handlers are set only after super returns, so overridden methods that the Button constructor may
 * call, such as setTextColor or onTextChanged, find null fields then and do only the base work.
 * Size and text changes feed back into the icon handler so it can re-place the icon.
 */
package com.dortatra.android.wui.widget.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.IAlphaView;
import com.dortatra.android.wui.common.IBackgroundView;
import com.dortatra.android.wui.common.IIconView;
import com.dortatra.android.wui.common.ITextView;
import com.dortatra.android.wui.common.handler.WUIBackgroundHandler;
import com.dortatra.android.wui.common.handler.WUIIconHandler;
import com.dortatra.android.wui.common.handler.WUITextHandler;

/**
 * WUI 按钮
 */
@SuppressLint("AppCompatCustomView")
public class WUIButton extends Button implements IBackgroundView, ITextView, IIconView {

    /**
     * 透明点击效果 Handler
     */
    public IAlphaView mAlphaHandler;

    /**
     * 背景绘制 Handler
     */
    public IBackgroundView mBackgroundDrawableHandler;

    /**
     * 文本 Handler
     */
    public ITextView mTextHandler;

    /**
     * Icon Handler
     */
    public IIconView mIconHandler;

    /**
     * Buttons created in code pass no attributes, so the handlers take their values from the
     * default style alone.
     */
    public WUIButton(Context context) {
        this(context, null);
    }

    /**
     * Inflation from XML comes through here, with the WUIButtonDefaultStyle theme attribute
     * supplying defaults for anything the layout leaves unset.
     */
    public WUIButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.WUIButtonDefaultStyle);
    }

    public WUIButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init needs the constructed view, so it follows super; until it returns every handler
        // field is null.
        init(context, attrs, defStyleAttr);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The icon handler re-places the icon after every size change; the null check covers any
        // call that arrives before init.
        super.onSizeChanged(w, h, oldw, oldh);

        if (null != mIconHandler) {
            mIconHandler.updateIconPosition();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The same update runs after each text change; TextView can report text changes while its
        // constructor is still setting the initial text, before mIconHandler exists.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (null != mIconHandler) {
            mIconHandler.updateIconPosition();
        }
    }

    @Override
    public void changeAlphaWhenDisabled(boolean isChange) {
        // Alpha switches go to mBackgroundDrawableHandler, the same object init stores in
        // mAlphaHandler, which setPressed and setEnabled notify of state changes.
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.changeAlphaWhenDisabled(isChange);
        }
    }

    @Override
    public void changeAlphaWhenPressed(boolean isChange) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.changeAlphaWhenPressed(isChange);
        }
    }

    @Override
    public void onCheckedChanged(boolean isChange) {
        // Checked state reaches only the text handler; the background and icon handlers are not
        // told of it here.
        if (null != mTextHandler) {
            mTextHandler.onCheckedChanged(isChange);
        }
    }

    @Override
    public void setBackground(Drawable drawable) {
        // Only defers to Button; the background handler is not told of a drawable set this way.
        super.setBackground(drawable);
    }

    @Override
    public void setBorderColor(@ColorInt int borderColor) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setBorderColor(borderColor);
        }
    }

    @Override
    public void setBorderWidth(@Px int borderWidth) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setBorderWidth(borderWidth);
        }
    }

    @Override
    public void setCheckedBackgroundColor(@ColorInt int checkedBackgroundColor) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setCheckedBackgroundColor(checkedBackgroundColor);
        }
    }

    @Override
    public void setCheckedBorderColor(@ColorInt int checkedBorderColor) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setCheckedBorderColor(checkedBorderColor);
        }
    }

    @Override
    public void setCheckedIcon(Drawable checkedIcon) {
        if (null != mIconHandler) {
            mIconHandler.setCheckedIcon(checkedIcon);
        }
    }

    @Override
    public void setCheckedTextColor(@ColorInt int checkedTextColor) {
        if (null != mTextHandler) {
            mTextHandler.setCheckedTextColor(checkedTextColor);
        }
    }

    @Override
    public void setDisabledAlpha(float alpha) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setDisabledAlpha(alpha);
        }
    }

    @Override
    public void setDisabledBackgroundColor(@ColorInt int disabledBackgroundColor) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setDisabledBackgroundColor(disabledBackgroundColor);
        }
    }

    @Override
    public void setDisabledBorderColor(@ColorInt int disabledBorderColor) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setDisabledBorderColor(disabledBorderColor);
        }
    }

    @Override
    public void setDisabledTextColor(@ColorInt int disabledTextColor) {
        if (null != mTextHandler) {
            mTextHandler.setDisabledTextColor(disabledTextColor);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The view's enabled state is updated first, then the alpha handler is given this view and
        // the new flag.
        super.setEnabled(enabled);

        if (null != mAlphaHandler) {
            mAlphaHandler.onEnabledChanged(this, enabled);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        if (null != mIconHandler) {
            mIconHandler.setIcon(icon);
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
        // Same order as setEnabled: Button records the pressed state, then the alpha handler is
        // told, passing this view.
        super.setPressed(pressed);

        if (null != mAlphaHandler) {
            mAlphaHandler.onPressedChanged(this, pressed);
        }
    }

    @Override
    public void setPressedAlpha(float alpha) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setPressedAlpha(alpha);
        }
    }

    @Override
    public void setPressedBackgroundColor(@ColorInt int pressedBackgroundColor) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setPressedBackgroundColor(pressedBackgroundColor);
        }
    }

    @Override
    public void setPressedBackgroundMaskColor(@ColorInt int pressedBackgroundMaskColor) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setPressedBackgroundMaskColor(pressedBackgroundMaskColor);
        }
    }

    @Override
    public void setPressedBorderColor(@ColorInt int pressedBorderColor) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setPressedBorderColor(pressedBorderColor);
        }
    }

    @Override
    public void setPressedTextColor(@ColorInt int pressedTextColor) {
        if (null != mTextHandler) {
            mTextHandler.setPressedTextColor(pressedTextColor);
        }
    }

    @Override
    public void setRadius(@Px int radius) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setRadius(radius);
        }
    }

    @Override
    public void setRadiusAndShadow(int radius, int shadowElevationValue, float shadowAlphaValue) {
        // Radius, elevation and shadow alpha are passed together in one call to the background
        // handler.
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setRadiusAndShadow(radius, shadowElevationValue, shadowAlphaValue);
        }
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        // The colour is set on the view directly before forwarding, so it takes effect even when
        // the text handler is null, as during construction.
        super.setTextColor(color);

        if (null != mTextHandler) {
            mTextHandler.setTextColor(color);
        }
    }

    @Override
    public void setTextSize(int textSize) {
        // Unlike setTextColor, the size is not applied to the view here; only the text handler
        // receives it, so a call before init changes nothing.
        if (null != mTextHandler) {
            mTextHandler.setTextSize(textSize);
        }
    }

    @Override
    public void setTexts(CharSequence text, CharSequence checkedText) {
        // Both the normal and the checked text go to the handler in one call; the button itself
        // keeps neither.
        if (null != mTextHandler) {
            mTextHandler.setTexts(text, checkedText);
        }
    }

    @Override
    public void setUseGradientBackground(@ColorInt int gradientStartColor, @ColorInt int gradientEndColor) {
        if (null != mBackgroundDrawableHandler) {
            mBackgroundDrawableHandler.setUseGradientBackground(gradientStartColor, gradientEndColor);
        }
    }

    @Override
    public void showHighlightTextWhenChecked(boolean highlightTextWhenChecked) {
        if (null != mTextHandler) {
            mTextHandler.showHighlightTextWhenChecked(highlightTextWhenChecked);
        }
    }

    /**
     * 初始化
     *
     * @param context      context
     * @param attrs        属性
     * @param defStyleAttr 基础样式
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // All three handlers read the same attrs and defStyleAttr with a zero default style
        // resource, so their values come from the layout and the theme's button style.
        WUIBackgroundHandler wuiBackgroundHandler = new WUIBackgroundHandler(this, attrs, defStyleAttr, 0);
        WUITextHandler wuiTextHandler = new WUITextHandler(this, attrs, defStyleAttr, 0);
        WUIIconHandler wuiIconHandler = new WUIIconHandler(this, attrs, defStyleAttr, 0);

        mBackgroundDrawableHandler = wuiBackgroundHandler;
        // One background handler fills both mBackgroundDrawableHandler and mAlphaHandler, so alpha
        // settings and pressed or enabled notifications meet in a single object.
        mAlphaHandler = wuiBackgroundHandler;
        mTextHandler = wuiTextHandler;
        mIconHandler = wuiIconHandler;
    }

}
