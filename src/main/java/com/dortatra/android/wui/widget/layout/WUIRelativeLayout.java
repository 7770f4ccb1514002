/*
 * A RelativeLayout that hands all of its background, border, alpha, radius, shadow and gradient
 * setters to a single IBackgroundView handler. The handler is a WUIBackgroundHandler built once,
 * at the end of construction, from this view, the XML attributes and the default style attribute.
 * Each override simply forwards its arguments to that handler and does not call the RelativeLayout
 * version.
 */
package com.dortatra.android.wui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dortatra.android.wui.common.IBackgroundView;
import com.dortatra.android.wui.common.handler.WUIBackgroundHandler;

public class WUIRelativeLayout extends RelativeLayout implements IBackgroundView {
    /**
     * Assigned only in init, after super(...) has returned. Any override that runs before then
     * sees null. The field is public, so outside code can replace the handler or set it to null,
     * and the setters then do nothing.
     */
    public IBackgroundView mBackgroundDrawableHandler;

    public WUIRelativeLayout(Context context) {
        this(context, null);
    }

    public WUIRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attributes and then a default style attribute of 0, so
     * all three end up here.
     */
    public WUIRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The handler receives this view along with the raw attrs and defStyleAttr, and 0 as its last
     * argument. The context parameter is not used.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        mBackgroundDrawableHandler
                = new WUIBackgroundHandler(this, attrs, defStyleAttr, 0);
    }

    @Override
    public void changeAlphaWhenDisabled(boolean changeAlphaWhenDisable) {
        // The null check matters because Java calls overrides even while the RelativeLayout
        // superclass constructor is still running. If such a call arrives then, it is dropped
        // rather than throwing, since mBackgroundDrawableHandler has not been assigned yet. The
        // same guard appears in every setter below.
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.changeAlphaWhenDisabled(changeAlphaWhenDisable);
    }

    @Override
    public void changeAlphaWhenPressed(boolean changeAlphaWhenPress) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.changeAlphaWhenPressed(changeAlphaWhenPress);
    }

    @Override
    public void setBackgroundColor(int color) {
        // This overrides View.setBackgroundColor and never calls super, so the color only changes
        // the background if the handler applies it.
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setBackgroundColor(color);
    }

    @Override
    public void setBorderColor(int color) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setBorderColor(color);
    }

    @Override
    public void setBorderWidth(int width) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setBorderWidth(width);
    }

    @Override
    public void setCheckedBackgroundColor(int color) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setCheckedBackgroundColor(color);
    }

    @Override
    public void setCheckedBorderColor(int color) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setCheckedBorderColor(color);
    }

    @Override
    public void setDisabledAlpha(float alpha) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setDisabledAlpha(alpha);
    }

    @Override
    public void setDisabledBackgroundColor(int color) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setDisabledBackgroundColor(color);
    }

    @Override
    public void setDisabledBorderColor(int color) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setDisabledBorderColor(color);
    }

    @Override
    public void setPressedAlpha(float alpha) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setPressedAlpha(alpha);
    }

    @Override
    public void setPressedBackgroundColor(int color) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setPressedBackgroundColor(color);
    }

    @Override
    public void setPressedBackgroundMaskColor(int color) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setPressedBackgroundMaskColor(color);
    }

    @Override
    public void setPressedBorderColor(int color) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setPressedBorderColor(color);
    }

    @Override
    public void setRadius(int radius) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setRadius(radius);
    }

    @Override
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
    }

    @Override
    public void setUseGradientBackground(int startColor, int endColor) {
        if(mBackgroundDrawableHandler != null)
            mBackgroundDrawableHandler.setUseGradientBackground(startColor, endColor);
    }
}
