/*
 * Builds a state-dependent background for a host view, applies it, and adjusts the view's alpha
 * when it is pressed or disabled. The constructor reads the WUIBackground style attributes, with
 * the pressed, checked and disabled colors defaulting to the normal ones, and then calls
 * setBackgroundStyle. Each background setter stores its field and calls setBackgroundStyle again,
 * which rebuilds a fresh StateListDrawable from all fields, so the setters can be called in any
 * order. The alpha setters call invalidAlpha instead, which reapplies the pressed alpha and then
 * the enabled alpha from the view's current state.
 */
package com.dortatra.android.wui.common.handler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.IAlphaView;
import com.dortatra.android.wui.common.IBackgroundView;

/**
 * 用于给一个 View 设置不同状态下的背景、边框
 */
public class WUIBackgroundHandler implements IBackgroundView, IAlphaView {
    public View mView;
    public Context mContext;
    /**
     * This is set when android:background is a non-color drawable; the view's own background is
     * then kept and never replaced.
     */
    public boolean mUseShapeBackground;
    /**
     * The outline alpha; it takes effect only when the elevation is non-zero.
     */
    public float mShadowAlpha;
    public int mShadowElevation = 0;
    public int mRadius = 0;
    public boolean mChangeAlphaWhenDisabled = false;
    public boolean mChangeAlphaWhenPressed = false;
    /**
     * The alpha restored when no pressed or disabled change applies; no setter in this class
     * changes it.
     */
    public float mNormalAlpha = 1.0F;
    public float mDisabledAlpha = 1.0F;
    public float mPressedAlpha = 1.0F;
    /**
     * A color layered over the normal fill while pressed; transparent means no overlay.
     */
    public int mPressedMaskColor;
    public int mGradientBackgroundStartColor;
    public int mGradientBackgroundEndColor;
    public int mBackgroundColor;
    public int mDisabledBackgroundColor;
    public int mCheckedBackgroundColor;
    public int mPressedBackgroundColor;
    public int mBorderWidth;
    public int mBorderColor;
    public int mDisabledBorderColor;
    public int mCheckedBorderColor;
    public int mPressedBorderColor;
    public boolean mUseGradientBackground;

    public WUIBackgroundHandler(@NonNull View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mView = view;
        mContext = view.getContext();
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.WUIBackground, defStyleAttr, defStyleRes);
        mRadius = typedArray.getDimensionPixelSize(R.styleable.WUIBackground_wui_radius, mRadius);
        mDisabledAlpha = typedArray.getFloat(R.styleable.WUIBackground_wui_disabled_alpha, mDisabledAlpha);
        mPressedAlpha = typedArray.getFloat(R.styleable.WUIBackground_wui_pressed_alpha, mPressedAlpha);
        mBackgroundColor = typedArray.getColor(R.styleable.WUIBackground_wui_background_color, Color.TRANSPARENT);
        // A transparent or unset wui_background_color falls back to android:background: a
        // ColorDrawable supplies the color, and any other drawable switches to shape mode.
        if (mBackgroundColor == 0) {
            Drawable background = typedArray.getDrawable(R.styleable.WUIBackground_android_background);
            if (background instanceof ColorDrawable) {
                mBackgroundColor = ((ColorDrawable) background).getColor();
            } else if (background != null) {
                mUseShapeBackground = true;
            }
        }
        mUseGradientBackground = typedArray.getBoolean(R.styleable.WUIBackground_wui_use_gradient_background, false);
        // The gradient end defaults to the start, and the start defaults to the background color,
        // so an unset gradient renders flat.
        mGradientBackgroundStartColor = typedArray.getColor(R.styleable.WUIBackground_wui_gradient_background_start_color, mBackgroundColor);
        mGradientBackgroundEndColor = typedArray.getColor(R.styleable.WUIBackground_wui_gradient_background_end_color, mGradientBackgroundStartColor);
        // Each state color defaults to the normal value, so setting only wui_background_color
        // gives the same fill in every state.
        mDisabledBackgroundColor = typedArray.getColor(R.styleable.WUIBackground_wui_disabled_background_color, mBackgroundColor);
        mCheckedBackgroundColor = typedArray.getColor(R.styleable.WUIBackground_wui_checked_background_color, mBackgroundColor);
        mPressedBackgroundColor = typedArray.getColor(R.styleable.WUIBackground_wui_pressed_background_color, mBackgroundColor);
        mPressedMaskColor = typedArray.getColor(R.styleable.WUIBackground_wui_pressed_background_mask_color, Color.TRANSPARENT);
        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.WUIBackground_wui_border_width, 0);
        mBorderColor = typedArray.getColor(R.styleable.WUIBackground_wui_border_color, Color.TRANSPARENT);
        mDisabledBorderColor = typedArray.getColor(R.styleable.WUIBackground_wui_disabled_border_color, mBorderColor);
        mCheckedBorderColor = typedArray.getColor(R.styleable.WUIBackground_wui_checked_border_color, mBorderColor);
        mPressedBorderColor = typedArray.getColor(R.styleable.WUIBackground_wui_pressed_border_color, mBorderColor);
        typedArray.recycle();
        setBackgroundStyle();
    }

    /**
     * 构造带圆角的纯色 Drawable
     */
    private GradientDrawable getRadiusGradientDrawable(@ColorInt int colorInt) {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(mRadius);
        bgDrawable.setColor(colorInt);
        return bgDrawable;
    }

    private GradientDrawable getRadiusGradientDrawable(GradientDrawable.Orientation orientation, @ColorInt int[] colorInts) {
        GradientDrawable drawable = new GradientDrawable(orientation, colorInts);
        drawable.setCornerRadius(mRadius);
        return drawable;
    }

    /**
     * Pressed runs first and enabled last, and onEnabledChanged ignores the pressed state, so its
     * alpha wins: for an enabled, pressed, clickable view with both flags on, the result is
     * mNormalAlpha.
     */
    private void invalidAlpha() {
        onPressedChanged(mView, mView.isPressed());
        onEnabledChanged(mView, mView.isEnabled());
    }

    /**
     * StateListDrawable uses the first state that matches, in the order added, so disabled beats
     * pressed, pressed beats checked, and the empty set is the fallback; for example, a disabled
     * checked view shows the disabled drawable.
     */
    public Drawable buildBackgroundStateListDrawable() {

        StateListDrawable drawable = new WUIBackgroundDrawable();

        GradientDrawable defaultBgDrawable = buildDefaultBgDrawable();
        GradientDrawable disabledBgDrawable = buildDisabledBgDrawable();
        GradientDrawable checkedBgDrawable = buildCheckedBgDrawable();
        // The masked variant is chosen when a mask color is set or a gradient is in use; otherwise
        // the pressed state is a solid mPressedBackgroundColor fill.
        Drawable pressedBgDrawable = mPressedMaskColor != Color.TRANSPARENT || mUseGradientBackground ? buildPressedBgDrawableUseMask() : buildPressedBgDrawable();
        drawable.addState(new int[]{-android.R.attr.state_enabled}, disabledBgDrawable);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedBgDrawable);
        drawable.addState(new int[]{android.R.attr.state_checked}, checkedBgDrawable);
        drawable.addState(new int[]{}, defaultBgDrawable);
        return drawable;
    }

    private GradientDrawable buildDefaultBgDrawable() {
        GradientDrawable defaultBgDrawable;
        if (mUseGradientBackground) {
            defaultBgDrawable = getRadiusGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{mGradientBackgroundStartColor, mGradientBackgroundEndColor});
        } else {
            defaultBgDrawable = getRadiusGradientDrawable(mBackgroundColor);
        }
        defaultBgDrawable.setStroke(mBorderWidth, mBorderColor);

        return defaultBgDrawable;
    }

    private GradientDrawable buildDisabledBgDrawable() {
        GradientDrawable disabledBgDrawable;
        // With a gradient, the disabled fill repeats the normal gradient, so
        // mDisabledBackgroundColor affects only solid fills, while the disabled border color still
        // applies.
        if (mUseGradientBackground) {
            disabledBgDrawable = getRadiusGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{mGradientBackgroundStartColor, mGradientBackgroundEndColor});
        } else {
            disabledBgDrawable = getRadiusGradientDrawable(mDisabledBackgroundColor);
        }
        disabledBgDrawable.setStroke(mBorderWidth, mDisabledBorderColor);
        return disabledBgDrawable;

    }

    /**
     * Always a solid fill, even when a gradient is in use.
     */
    private GradientDrawable buildCheckedBgDrawable() {
        GradientDrawable checkedBgDrawable = getRadiusGradientDrawable(mCheckedBackgroundColor);
        checkedBgDrawable.setStroke(mBorderWidth, mCheckedBorderColor);
        return checkedBgDrawable;
    }

    private Drawable buildPressedBgDrawable() {
        GradientDrawable pressedBgDrawable = getRadiusGradientDrawable(mPressedBackgroundColor);
        pressedBgDrawable.setStroke(mBorderWidth, mPressedBorderColor);
        return pressedBgDrawable;

    }

    /**
     * Layer 0 is the normal fill stroked with the pressed border color; layer 1 is the mask, inset
     * by mBorderWidth on every side so it sits inside the stroke; for example, a width of 2 leaves
     * a 2px ring.
     */
    private Drawable buildPressedBgDrawableUseMask() {
        Drawable[] layers = new Drawable[2];
        GradientDrawable defaultBgDrawable = buildDefaultBgDrawable();
        defaultBgDrawable.setStroke(mBorderWidth, mPressedBorderColor);
        layers[0] = defaultBgDrawable;
        layers[1] = getRadiusGradientDrawable(mPressedMaskColor);
        LayerDrawable pressedMaskBg = new LayerDrawable(layers);
        pressedMaskBg.setLayerInset(1, mBorderWidth, mBorderWidth, mBorderWidth, mBorderWidth);
        return pressedMaskBg;
    }

    /**
     * Nothing in this class sets mUseGradientBackground back to false.
     */
    @Override
    public void setUseGradientBackground(int startColor, int endColor) {
        mUseGradientBackground = true;
        mGradientBackgroundStartColor = startColor;
        mGradientBackgroundEndColor = endColor;
        setBackgroundStyle();
    }

    /**
     * This rebuilds the background with the new radius, then sets the elevation and an outline
     * provider. The provider reads the fields on every call, so a later setRadius changes the
     * outline shape. Clipping, however, stays fixed by the radius given here: it is on only when
     * that radius is positive.
     */
    @Override
    public void setRadiusAndShadow(int radius, int elevation, float shadowAlpha) {
        mRadius = radius;
        setBackgroundStyle();
        mShadowElevation = elevation;
        mShadowAlpha = shadowAlpha;
        mView.setElevation(mShadowElevation);

        // 按圆角和阴影透明度提供轮廓
        mView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = view.getHeight();
                // Returning early leaves the outline empty until the view has a size.
                if (width == 0 || height == 0) {
                    return;
                }
                float outlineAlpha = mShadowAlpha;
                // The shadow alpha applies only with elevation; at zero elevation the outline
                // stays fully opaque.
                outline.setAlpha(mShadowElevation == 0 ? 1 : outlineAlpha);
                if (mRadius <= 0) {
                    outline.setRect(0, 0, width, height);
                } else {
                    outline.setRoundRect(0, 0, width, height, mRadius);
                }
            }

        });
        // 有圆角时按轮廓裁剪
        mView.setClipToOutline(mRadius > 0);
    }

    @Override
    public void setRadius(int radius) {
        mRadius = radius;
        setBackgroundStyle();
    }

    @Override
    public void setBackgroundColor(int normal) {
        mBackgroundColor = normal;
        setBackgroundStyle();
    }

    @Override
    public void setDisabledBackgroundColor(int color) {
        mDisabledBackgroundColor = color;
        setBackgroundStyle();
    }

    @Override
    public void setPressedBackgroundColor(int color) {
        mPressedBackgroundColor = color;
        setBackgroundStyle();
    }

    @Override
    public void setCheckedBackgroundColor(int color) {
        mCheckedBackgroundColor = color;
        setBackgroundStyle();
    }

    @Override
    public void changeAlphaWhenDisabled(boolean changeAlphaWhenDisabled) {
        mChangeAlphaWhenDisabled = changeAlphaWhenDisabled;
        invalidAlpha();
    }

    @Override
    public void changeAlphaWhenPressed(boolean changeAlphaWhenPressed) {
        mChangeAlphaWhenPressed = changeAlphaWhenPressed;
        invalidAlpha();
    }

    /**
     * This acts on mView and ignores the view argument. The disabled alpha applies only when the
     * view is disabled and the flag is set; every other case resets to mNormalAlpha, which also
     * clears any pressed alpha.
     */
    @Override
    public void onEnabledChanged(View view, boolean enabled) {
        float disabledAlpha = mChangeAlphaWhenDisabled ? enabled ? mNormalAlpha : mDisabledAlpha : mNormalAlpha;
        mView.setAlpha(disabledAlpha);

    }

    @Override
    public void setPressedAlpha(float pressedAlpha) {
        mPressedAlpha = pressedAlpha;
        invalidAlpha();
    }

    @Override
    public void setDisabledAlpha(float disabledAlpha) {
        mDisabledAlpha = disabledAlpha;
        invalidAlpha();
    }

    /**
     * The pressed alpha needs the flag, the pressed state and a clickable view; for example, with
     * the flag on and the view pressed but not clickable, the result is mNormalAlpha. A disabled
     * view gets the disabled alpha if that flag is set; otherwise its alpha is left untouched.
     */
    @Override
    public void onPressedChanged(View view, boolean pressed) {
        if (mView.isEnabled()) {
            mView.setAlpha(mChangeAlphaWhenPressed && pressed && mView.isClickable() ? mPressedAlpha : mNormalAlpha);
        } else if (mChangeAlphaWhenDisabled) {
            mView.setAlpha(mDisabledAlpha);
        }
    }

    @Override
    public void setPressedBackgroundMaskColor(int color) {
        mPressedMaskColor = color;
        setBackgroundStyle();
    }

    /**
     * This rebuilds every state drawable from the current fields, but in shape mode it leaves the
     * view's own background in place.
     */
    public void setBackgroundStyle() {
        if (!mUseShapeBackground) {
            mView.setBackground(buildBackgroundStateListDrawable());
        }
        mView.setEnabled(mView.isEnabled());

    }

    /**
     * 设置边界的宽度
     */
    @Override
    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        setBackgroundStyle();
    }

    @Override
    public void setBorderColor(int color) {
        mBorderColor = color;
        setBackgroundStyle();
    }

    @Override

    public void setCheckedBorderColor(int color) {
        mCheckedBorderColor = color;
        setBackgroundStyle();

    }

    @Override
    public void setDisabledBorderColor(int color) {
        mDisabledBorderColor = color;
        setBackgroundStyle();
    }

    @Override
    public void setPressedBorderColor(int color) {
        mPressedBorderColor = color;
        setBackgroundStyle();
    }

    /**
     * Adds nothing to StateListDrawable; only the type differs.
     */
    public static class WUIBackgroundDrawable extends StateListDrawable {

    }
}
