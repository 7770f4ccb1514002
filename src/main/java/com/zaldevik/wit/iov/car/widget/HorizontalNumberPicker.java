/*
 * A NumberPicker that, after each layout pass, replaces its own layout parameters with
 * LinearLayout parameters. These keep the size it was just laid out at and add weight 1, which a
 * LinearLayout parent uses to share spare space. The work is deferred through two posted
 * runnables, so it runs after the current layout pass has finished rather than inside it.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class HorizontalNumberPicker extends NumberPicker {


    public HorizontalNumberPicker(Context context) {
        super(context);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The first post runs on this view's queue after layout; the inner post waits on the
        // parent's queue, so getWidth and getHeight read the measured size, not a value from
        // mid-pass.
        postDelayed(() -> {
            View mParent = (View) getParent();
            if (mParent != null) {
                mParent.post(() -> {
                    int width = getWidth();
                    int height = getHeight();

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height, 1f);

                    setLayoutParams(layoutParams);
                });
            }
        }, 0);
    }

}
