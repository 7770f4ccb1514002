/*
 * Draws a banner page indicator as a row of bitmaps, with the selected bitmap at the current page
 * and the normal bitmap at every other page. onMeasure sizes the view to fit that row and onDraw
 * paints it, both reading page count, position and spacing from the inherited config. Only the
 * first constructor sets the bitmaps; the others leave them null, so nothing is drawn and the base
 * measurement stands.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youth.banner.indicator.BaseIndicator;

public class BannerDrawableIndicator extends BaseIndicator {

    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;

    public BannerDrawableIndicator(Context context, @NonNull Bitmap normalBitmap, @NonNull Bitmap selectedBitmap) {
        super(context);
        this.normalBitmap = normalBitmap;
        this.selectedBitmap = selectedBitmap;
    }

    public BannerDrawableIndicator(Context context) {
        super(context);
    }

    public BannerDrawableIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerDrawableIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        // Nothing is drawn for zero or one page or while either bitmap is null, which matches the
        // early return in onMeasure.
        if (count <= 1 || normalBitmap == null || selectedBitmap == null) {
            return;
        }
        float currentLeft = 0;
        for (int i = 0; i < count; i++) {
            if (config.getCurrentPosition() == i) {
                canvas.drawBitmap(selectedBitmap, currentLeft, 0, mPaint);
            } else {
                canvas.drawBitmap(normalBitmap, currentLeft, 0, mPaint);
            }
            // The step is the normal bitmap's width plus the spacing for every slot, including the
            // selected one.
            currentLeft += normalBitmap.getWidth() + config.getIndicatorSpace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1 || normalBitmap == null || selectedBitmap == null) {
            return;
        }
        // Leaves room for one slot as wide as the wider bitmap; e.g. 3 pages, normal 10 px,
        // selected 16 px, spacing 5 gives 10*2 + 16 + 5*2 = 46.
        int measureWidth = (normalBitmap.getWidth() * (count - 1)) + Math.max(normalBitmap.getWidth(), selectedBitmap.getWidth()) + (config.getIndicatorSpace() * (count - 1));
        // Height is the taller of the two bitmaps, since both are drawn at y = 0.
        int measureHeight = Math.max(normalBitmap.getHeight(), selectedBitmap.getHeight());
        setMeasuredDimension(measureWidth, measureHeight);
    }
}
