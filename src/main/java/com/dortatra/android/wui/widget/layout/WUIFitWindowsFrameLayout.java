/*
 * Frame layout that applies system window insets to itself only on the edges chosen by mFitTop and
 * mFitBottom. It forwards both the top and the bottom inset to its children unchanged.
 */
package com.dortatra.android.wui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.Nullable;

public class WUIFitWindowsFrameLayout extends WUIFrameLayout {

    /**
     * Field initializers run before init, so at construction mFitTop is true and the listener is
     * always installed. The flags are then read on every inset dispatch, so changing them later
     * changes which edges get padding.
     */
    public boolean mFitTop = true;
    public boolean mFitBottom = false;

    public WUIFitWindowsFrameLayout(Context context) {
        this(context, null);
    }

    public WUIFitWindowsFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WUIFitWindowsFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (mFitBottom || mFitTop) {
            this.setFitsSystemWindows(true);
            // Applies only the enabled top/bottom insets to this view and passes both on unchanged.
            this.setOnApplyWindowInsetsListener(new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    v.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, mFitTop ? insets.getSystemWindowInsetTop() : 0, 0, mFitBottom ? insets.getSystemWindowInsetBottom() : 0));
                    return insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
                }
            });
        }
    }
}
