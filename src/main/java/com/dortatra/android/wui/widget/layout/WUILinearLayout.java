/*
 * LinearLayout that implements IBackgroundView by passing each background, border, radius, shadow,
 * alpha and gradient setter on to a WUIBackgroundHandler built for this view from its attributes
 * and default style. All styling state lives in that handler, and every override does nothing
 * while the handler is null. Its setters match those of WUIFrameLayout one for one, so both
 * containers are styled through the same calls.
 */
package com.dortatra.android.wui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dortatra.android.wui.common.IBackgroundView;
import com.dortatra.android.wui.common.handler.WUIBackgroundHandler;

public class WUILinearLayout extends LinearLayout implements IBackgroundView {

    /**
     * The field is public and can be reassigned, so outside code may replace or clear it. The null
     * check in every setter covers that case as well as the time before init runs.
     */
    public IBackgroundView mBackgroundDrawableHandler;

    public WUILinearLayout(Context context) {
        this(context, null);
    }

    public WUILinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WUILinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // This runs after the LinearLayout constructor returns; any overridden setter called
        // before this point finds a null handler and does nothing.
        mBackgroundDrawableHandler = new WUIBackgroundHandler(this, attrs, defStyleAttr, 0);
    }

    @Override
    public void changeAlphaWhenDisabled(boolean change) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.changeAlphaWhenDisabled(change);
        }
    }

    @Override
    public void changeAlphaWhenPressed(boolean change) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.changeAlphaWhenPressed(change);
        }
    }

    /**
     * This overrides View.setBackgroundColor without calling super, so the colour reaches the
     * handler and the view's own background is left untouched by this call.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setBackgroundColor(color);
        }
    }

    @Override
    public void setBorderColor(int color) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setBorderColor(color);
        }
    }

    @Override
    public void setBorderWidth(int borderDefaultWidth) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setBorderWidth(borderDefaultWidth);
        }
    }

    /**
     * Checked colours are passed only to the handler; this layout has no checked state of its own.
     */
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

    /**
     * Alpha values go through unchecked; any range limit is up to the handler.
     */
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
    public void setRadius(int radius) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setRadius(radius);
        }
    }

    /**
     * Radius, elevation and shadow alpha travel together in one call, so the handler receives them
     * as one set.
     */
    @Override
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
        }
    }

    /**
     * Mode and angle are forwarded as given; the handler defines their valid values.
     */
    @Override
    public void setUseGradientBackground(int mode, int angle) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setUseGradientBackground(mode, angle);
        }
    }
}
