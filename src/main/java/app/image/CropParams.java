/*
 * Holds two rectangles plus a start and an end offset for an image crop, all set in the
 * constructor.
 */
package app.image;

import android.graphics.RectF;

/**
 * <b>创建描述:</b>  <br> 图片裁剪参数 <br>
 */
public class CropParams {
    public RectF sourceRect;
    public RectF targetRect;
    public float startOffset;//初始裁剪位置值
    public float endOffset;//终止裁剪位置值

    /**
     * Stores the given RectF references as they are, so later changes to the caller's rectangles
     * show through here.
     */
    public CropParams(RectF sourceRect, RectF targetRect, float startOffset, float endOffset) {
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public RectF getSourceRect() {
        return sourceRect;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public RectF getTargetRect() {
        return targetRect;
    }

    public float getStartOffset() {
        return startOffset;
    }
}
