/*
 * Fades banner pages by their distance from the centre: the current page at position 0 is fully
 * opaque, and its alpha falls linearly to mMinAlpha at one page away on either side and stays
 * there further out.
 */
package com.dortatra.android.wui.widget.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 透明度页面转换器
 */
public class AlphaPageTransformer extends BasePageTransformer {

    /**
     * 最小透明度值
     */
    public static final float MIN_ALPHA = 0.5f;

    /**
     * 最小透明度值
     */
    public float mMinAlpha = MIN_ALPHA;

    public AlphaPageTransformer(float minAlpha) {
        mMinAlpha = minAlpha;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) {
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) {
            // Example with mMinAlpha 0.5: position -0.5 gives 0.5 + 0.5 * 0.5 = 0.75, and position
            // 0.5 on the right-hand branch gives the same 0.75.
            if (position < 0) {
                // 进行向左 scroll 过程
                float factor = mMinAlpha + (1 - mMinAlpha) * (position + 1);
                view.setAlpha(factor);
            } else {
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }
        } else {
            view.setAlpha(mMinAlpha);
        }
    }

}
