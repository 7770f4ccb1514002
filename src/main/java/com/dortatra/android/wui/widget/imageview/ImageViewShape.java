/*
 * Source-only int constants for the shapes WUIImageView accepts, letting lint check values passed
 * to setShape.
 */
package com.dortatra.android.wui.widget.imageview;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 常用的ImageView展示形状
 */
@IntDef({ImageViewShape.ROUND, ImageViewShape.CIRCLE})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageViewShape {
    int ROUND = 1;
    int CIRCLE = 2;
}
