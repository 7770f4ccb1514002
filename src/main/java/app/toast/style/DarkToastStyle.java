/*
 * Toast style with a partly transparent black background, near-white 14 sp text, 8 dp corners and
 * 24 by 16 dp padding. Gravity and offset are inherited from ToastStyle, and LightToastStyle
 * reuses these sizes.
 */
package app.toast.style;

import android.content.Context;

/**
 *    desc   : 深色背景吐司样式
 */
public class DarkToastStyle extends ToastStyle {

    public DarkToastStyle(Context context) {
        super(context);
    }

    @Override
    public int getCornerRadius() {
        return dp2px(8);
    }

    @Override
    public int getBackgroundColor() {
        return 0x88000000;
    }

    @Override
    public int getTextColor() {
        return 0xeeffffff;
    }

    @Override
    public float getTextSize() {
        return sp2px(14);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(24);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(16);
    }
}
