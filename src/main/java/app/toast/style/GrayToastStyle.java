/*
 * Toast style with an opaque dark grey background, light grey 12 sp text, 4 dp corners and 16 by
 * 14 dp padding.
 */
package app.toast.style;

import android.content.Context;

/**
 *    desc   : 灰色背景的吐司样式
 */
public class GrayToastStyle extends ToastStyle {

    public GrayToastStyle(Context context) {
        super(context);
    }

    /**
     * Returns 0 in place of whatever Z value ToastStyle supplies.
     */
    @Override
    public int getZ() {
        return 0;
    }

    @Override
    public int getCornerRadius() {
        return dp2px(4);
    }

    @Override
    public int getBackgroundColor() {
        return 0xff333333;
    }

    @Override
    public int getTextColor() {
        return 0xffe3e3e3;
    }

    @Override
    public float getTextSize() {
        return sp2px(12);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(14);
    }
}
