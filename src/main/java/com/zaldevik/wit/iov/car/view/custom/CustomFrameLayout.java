/*
 * A FrameLayout that, when a touch goes down inside it, asks its ancestors not to intercept the
 * gesture and releases that request when the finger lifts. The request walks up from the direct
 * parent, stops after the first NestedScrollView it reaches, and is capped by the touchDepth
 * counter shared by dispatchTouchEvent and the recursive walk.
 */
package com.zaldevik.wit.iov.car.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CustomFrameLayout extends FrameLayout {

    /**
     * Recursion levels used by the current walk; reset to 0 on each down event.
     */
    public int touchDepth;
    public int extraCounter;

    public CustomFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomFrameLayout(@NonNull Context context,
                             @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFrameLayout(@NonNull Context context,
                             @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 逐级向上请求父布局不拦截触摸事件，遇到 NestedScrollView 或超过层数上限时停止
     */
    private void propagateDisallowIntercept(boolean disable, ViewParent parent) {
        ViewParent nextParent;
        if (parent == null) {
            nextParent = getParent();
        } else {
            nextParent = parent.getParent();
        }
        if (nextParent != null) {
            nextParent.requestDisallowInterceptTouchEvent(disable);
            if (nextParent instanceof NestedScrollView) {
                return;
            }
            // With touchDepth starting at 0, the walk recurses four times, so at most five
            // ancestors receive the request.
            if (touchDepth < 4) {
                touchDepth += 1;
                propagateDisallowIntercept(disable, nextParent);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Errors in the walk are swallowed so the normal dispatch below still runs.
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchDepth = 0;
                propagateDisallowIntercept(true, null);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                propagateDisallowIntercept(false, null);
            }
        } catch (Exception e) {
            // do nothing
        }
        return super.dispatchTouchEvent(ev);
    }
}
