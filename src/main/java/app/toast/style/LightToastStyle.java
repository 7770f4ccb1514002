/*
 * Keeps DarkToastStyle's corners, text size and padding, but switches to an opaque light grey
 * background with translucent black text.
 */
package app.toast.style;

import android.content.Context;

/**
 *    desc   : 浅色背景的吐司样式
 */
public class LightToastStyle extends DarkToastStyle {

    public LightToastStyle(Context context) {
        super(context);
    }

    @Override
    public int getBackgroundColor() {
        return 0xffeaeaea;
    }

    @Override
    public int getTextColor() {
        return 0xbb000000;
    }
}
