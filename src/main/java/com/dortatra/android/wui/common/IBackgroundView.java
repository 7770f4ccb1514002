/*
 * Setters for a view's state-dependent background: corner radius and shadow, solid or gradient
 * fill, per-state fill and border colors, and alpha changes when pressed or disabled.
 */
package com.dortatra.android.wui.common;

import androidx.annotation.ColorInt;

 public interface IBackgroundView {

    void setRadius(int radius);

    /**
     * In the implementing handler, the second argument becomes the view's elevation and the third
     * the outline alpha.
     */
    void setRadiusAndShadow(int radius, int fgShadow, float alpha);

    void setUseGradientBackground(int start, int end);

    void setBackgroundColor(@ColorInt int Normal);

    void setDisabledBackgroundColor(@ColorInt int color);

    void setPressedBackgroundColor(@ColorInt int color);

    void setCheckedBackgroundColor(@ColorInt int color);

    void setPressedBackgroundMaskColor(int pressedBackgroundMaskColor);

    void setPressedAlpha(float pressedAlpha);

    void changeAlphaWhenPressed(boolean changeAlphaWhenPressed);

    void setDisabledAlpha(float disabledAlpha);

    void changeAlphaWhenDisabled(boolean changeAlphaWhenDisabled);

    void setBorderWidth(int borderWidth);

    void setBorderColor(int color);

    void setCheckedBorderColor(int color);

    void setDisabledBorderColor(int color);

    void setPressedBorderColor(int color);

}
