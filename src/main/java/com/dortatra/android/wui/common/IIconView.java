/*
 * Contract for views that show an icon next to their text, with size, padding, gravity and a
 * separate icon for the checked state.
 */
package com.dortatra.android.wui.common;

import android.graphics.drawable.Drawable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IIconView {

    int ICON_GRAVITY_START = 1;

    int ICON_GRAVITY_END = 3;

    int ICON_GRAVITY_TEXT_START = 2;

    int ICON_GRAVITY_TEXT_END = 4;

    /**
     * The top gravities use their own bits (16 and 32), apart from the horizontal values 1 to 4.
     */
    int ICON_GRAVITY_TOP = 1 << 4;

    int ICON_GRAVITY_TEXT_TOP = 1 << 5;

    @IntDef({ICON_GRAVITY_START, ICON_GRAVITY_END, ICON_GRAVITY_TEXT_START, ICON_GRAVITY_TEXT_END,
            ICON_GRAVITY_TOP, ICON_GRAVITY_TEXT_TOP})
    @Retention(RetentionPolicy.SOURCE)
    @interface IconGravity {
    }

    void setIconPadding(int padding);

    void setIconSize(int size);

    void setIconGravity(@IconGravity int gravity);

    void setIcon(Drawable drawable);

    void setCheckedIcon(Drawable drawable);

    /**
     * The default is a no-op, so implementers that never reposition can leave it out.
     */
    default void updateIconPosition() {
    }
}
