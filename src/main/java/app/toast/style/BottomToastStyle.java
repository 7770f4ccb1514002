/*
 * Toast style at bottom centre with a 100 dp vertical offset, a grey background, white 16 sp text,
 * 5 dp corners and 16 by 10 dp padding. Sizes go through the inherited dp2px and sp2px.
 */
package app.toast.style;

import android.content.Context;
import android.view.Gravity;

/**
 *    desc   : 底部居中的吐司样式
 */
public class BottomToastStyle extends ToastStyle {

    public BottomToastStyle(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        // Android gravity values are bit flags, so OR combines bottom placement with horizontal
        // centring.
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getYOffset() {
        return dp2px(100);
    }

    @Override
    public int getCornerRadius() {
        return dp2px(5);
    }

    @Override
    public int getBackgroundColor() {
        // Packed ARGB; the alpha byte 0xee leaves the grey slightly see-through.
        return 0xee575757;
    }

    @Override
    public int getTextColor() {
        return 0xffffffff;
    }

    @Override
    public float getTextSize() {
        return sp2px(16);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(10);
    }
}
